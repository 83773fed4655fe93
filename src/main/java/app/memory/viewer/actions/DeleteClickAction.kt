/*
 * Handles deleting one memory from the viewer. It stops the playing video, sets resumeOnLoad on
 * the activity, then launches a coroutine in the view model's scope.
 */
package app.memory.viewer.actions

import androidx.lifecycle.viewModelScope
import app.memory.model.MemoryItem
import kotlinx.coroutines.launch
import world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity

class DeleteClickAction(
    private val activity: MemoryViewerActivity,
    private val item: MemoryItem
) : () -> Unit {
    override fun invoke() {
        activity.binding.memoryViewer.stopVideo()
        activity.resumeOnLoad = true
        activity.viewModel.run {
            viewModelScope.launch {
                // The record is deleted before the file; if this call throws, the file is not
                // deleted.
                mediaRepository.deleteMemory(item)
                fileProvider.deleteFile(item.path)
            }
        }
    }
}
