package app.map.camera

/** What a tap on a layer hit: the place id, and for a memory marker the memory's place and index. */
class Marker(val mark: String, val memory: Memory? = null) {
    /**
     * MapMarkerTileSetLayer builds this with index 0.
     */
    class Memory(val mark: String, val index: Int)
}
