/*
 * Round filter button whose look follows its media type. Setting type swaps the background, the
 * icon and the icon tint together: ALL is drawn as a white outline, and every other type is filled
 * with navy.
 */
package world.skratch.app.scenes.memory.uploader.mediatypefilter.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_media_type_filter.view.*
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import app.uploader.memories.filter.model.MediaType

class MediaTypeFilterButton(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.view_media_type_filter

    var type: MediaType = MediaType.ALL
        set(value) {
            field = value
            // ALL gets the stroked dot and white tint, while PHOTOS and VIDEOS get the filled dot
            // and navy tint, so the unfiltered state stands apart.
            val bgRes = if (field == MediaType.ALL) R.drawable.dot_stroke_1dp else R.drawable.dot
            val fontColor =
                if (field == MediaType.ALL) Color.WHITE else context.getColorCompat(R.color.navy)
            // Because this when is used as an expression, it must cover every MediaType, so a new
            // enum value will not compile until it is given an icon here.
            val iconRes = when (value) {
                MediaType.ALL -> R.drawable.ic_filter
                MediaType.PHOTOS -> R.drawable.ic_photo
                MediaType.VIDEOS -> R.drawable.ic_record_video
            }

            backgroundLayout.setBackgroundResource(bgRes)
            imgAction.imageTintList = ColorStateList.valueOf(fontColor)
            imgAction.setImageResource(iconRes)
        }
}
