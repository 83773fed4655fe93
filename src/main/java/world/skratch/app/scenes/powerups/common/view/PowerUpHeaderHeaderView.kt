/*
 * The top part of a power-up modal, bound from a PowerUpDesignItem: a header image with a
 * placeholder, a title, and an optionally tinted icon. The icon image is set separately through
 * iconImageRes, so a parent can change it (for example per pager page) without rebinding the whole
 * item.
 */
package world.skratch.app.scenes.powerups.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import app.powerups.model.PowerUpDesignItem
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_pu_header_header.view.*
import app.ui.view.getColorCompat
import app.ui.view.loadImage
import world.skratch.app.R

class PowerUpHeaderHeaderView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    override fun getLayoutRes() = R.layout.view_pu_header_header

    /**
     * Must not be assigned null, because the setter dereferences the value with !!. Each
     * assignment rebinds the image, the title and the icon tint.
     */
    var powerUpDesignItem: PowerUpDesignItem? = null
        set(value) {
            field = value
            imgPuModalRcHeader.loadImage(value!!.headerImageId, R.drawable.img_pu_placeholder_header)

            // An item with a titleResId shows that string as is. Without one, the combined title
            // is built with a coloured span instead.
            value.titleResId?.let { titleResId ->
                tvPuModalRcTitle.text = context.getString(titleResId)
            } ?: run {
                // Highlights the attributed part of the title in pink
                val wholeText = context.getString(R.string.pu_modal_both_title)
                val word = context.getString(R.string.pu_modal_both_title_attributed)
                val span = ForegroundColorSpan(context.getColorCompat(R.color.pink))
                // The match ignores case. For example, a word of length 6 found at index 4 gets a
                // span covering 4 to 10, and the exclusive flags stop text inserted at either edge
                // from joining the highlight.
                val start = wholeText.indexOf(word, ignoreCase = true)
                tvPuModalRcTitle.text = SpannableString(wholeText).apply {
                    setSpan(span, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // A non-tintable item does not touch imageTintList, so any tint set earlier stays in
            // place.
            if (value.iconTintable) {
                imgPuModalRcIcon.imageTintList = ColorStateList.valueOf(context.getColorCompat(value.tintColorRes))
            }
        }

    /**
     * Assigning null keeps the icon currently shown.
     */
    var iconImageRes: Int? = null
        set(value) {
            field = value
            value?.let { imgPuModalRcIcon.setImageResource(it) }
        }
}
