/*
 * Acts as a callable that moves the upload state to Pending when the tooltip preference is true.
 * An unwritten key counts as true, so it fires until something stores false.
 */
package app.inject.memories

import app.memory.uploader.media.model.UploadState

const val PREF_SHOULD_SHOW_UPLOADER_TOOLTIP = "should_show_uploader_tooltip"

class ShowTooltipAction constructor(
    private val viewModel: UploaderViewModel
) : () -> Unit {
    override fun invoke() {
        val shouldShowTooltip = viewModel.preferences.store.getBoolean(PREF_SHOULD_SHOW_UPLOADER_TOOLTIP, true)
        if (shouldShowTooltip) {
            viewModel.uploadState.value = UploadState.Pending
        }
    }
}
