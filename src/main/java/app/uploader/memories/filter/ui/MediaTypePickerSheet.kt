package app.uploader.memories.filter.ui

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.inject.memories.UploaderViewModel
import app.ui.base.BaseBottomSheetFragment
import app.uploader.memories.filter.model.FilterMediaTypeItem
import app.uploader.memories.filter.model.MediaType
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.mediatypefilter.view.MediaTypeFilterRow

/** Picks the uploader list's media type (all, photos, videos): one row each, the current one checked. */
class MediaTypePickerSheet : BaseBottomSheetFragment(R.layout.sheet_media_type_picker) {

    override fun onViewReady() {
        // The activity's uploader view model exists already: the uploader fragments made it.
        val viewModel = ViewModelProvider(requireActivity()).get(UploaderViewModel::class.java)
        val rows = requireView().findViewById<LinearLayout>(R.id.mediaTypeRows)
        val titles = resources.getStringArray(R.array.uploader_media_types)
        // Titles are matched by enum order. The array needs one entry per MediaType in the same
        // order, or titles[index] throws.
        MediaType.values().forEachIndexed { index, type ->
            rows.addView(MediaTypeFilterRow(requireContext(), null).apply {
                // The row is checked when its type is the view model's current one.
                filterItem = FilterMediaTypeItem(type, titles[index], type == viewModel.mediaType)
                // Any pick, even the current type, is selected and closes the sheet.
                setOnClickListener {
                    viewModel.selectMediaType(type)
                    dismiss()
                }
            })
        }
    }
}
