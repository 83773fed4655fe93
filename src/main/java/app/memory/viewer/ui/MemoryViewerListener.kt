package app.memory.viewer.ui

/** What the memory viewer view reports to its screen. */
interface MemoryViewerListener {
    /**
     * None of these events carries an argument.
     */
    fun onUploadClicked()
    fun onDeleteClicked()
    fun onPlayClicked()
    fun onPauseClicked()
    fun onThumbnailsToggled()
    fun onNextClicked()
    fun onVideoEnded()
}
