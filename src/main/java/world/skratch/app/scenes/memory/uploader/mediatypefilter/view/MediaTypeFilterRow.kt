/*
 * Checkbox-style row for one media-type filter option. Assigning filterItem writes its title and
 * shows a filled checkbox or an empty ring depending on isSelected.
 */
package world.skratch.app.scenes.memory.uploader.mediatypefilter.view

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.row_filter_mediatype.view.*
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import app.uploader.memories.filter.model.FilterMediaTypeItem

class MediaTypeFilterRow(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.row_filter_mediatype

    var filterItem: FilterMediaTypeItem? = null
        set(value) {
            field = value
            // A null item changes nothing, so the previous title and check icon stay on screen.
            field?.let {
                tvName.text = it.title
                val checkRes =
                    if (it.isSelected) R.drawable.ic_checkbox_filled else R.drawable.ring_paleblue_1dp
                imgCheck.setImageResource(checkRes)
            }
        }
}
