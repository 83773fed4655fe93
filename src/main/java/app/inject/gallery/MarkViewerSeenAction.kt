/*
 * Posts ViewerShown only while should_show_memory_viewer is still true (it defaults to true), then
 * sets it false. So the event fires once, and later loads may show the tooltip.
 */
package app.inject.gallery

import app.memory.model.ViewerEvent

class MarkViewerSeenAction(
    private val viewModel: PlaceMemoryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            val shouldShowViewer = onboardingManager.run {
                preferences.getBoolean("should_show_memory_viewer", true)
            }
            if (shouldShowViewer) {
                mutableSelection.setValue(ViewerEvent.ViewerShown)
                onboardingManager.run {
                    preferences.putBoolean("should_show_memory_viewer", false)
                }
            }
        }
    }
}
