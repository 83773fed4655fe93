/*
 * Returns true when any memory's path matches the media path; null or empty memories give false.
 */
package app.media.util

class MemoryCountryCheck(
    private val mediaFinder: MediaFinder,
    private val mediaPath: String
) {

    operator fun invoke() : Boolean {
        return !mediaFinder.memories?.filter { memory ->
            memory.memoryPath == mediaPath
        }.isNullOrEmpty()
    }
}
