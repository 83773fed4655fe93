package app.uploader.memories.adapter

/** The list header's location-filter actions. */
interface MediaListCallbacks {
    /**
     * The header calls onFilterClick while no filter is set, and onClearFilterClick otherwise.
     */
    fun onFilterClick()
    fun onClearFilterClick()
}
