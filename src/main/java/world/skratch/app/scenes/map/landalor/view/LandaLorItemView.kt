/*
 * Shows one scope choice as an icon and a title, with a marked style and an optional new flag;
 * each property pushes its value straight into the inflated views.
 */
package world.skratch.app.scenes.map.landalor.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.view.showGone
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import world.skratch.app.R

class LandaLorItemView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_landalor_item

    var marked: Boolean = false
        set(value) {
            field = value
            val textColor = context.getColorCompat(
                if (marked) R.color.newPrimary
                else R.color.navy_50
            )
            findViewById<TextView>(R.id.tvTitleMI).setTextColor(textColor)
            findViewById<AppCompatImageView>(R.id.imgIconMI).imageTintList = ColorStateList.valueOf(textColor)
            findViewById<AppCompatImageView>(R.id.imgIconMI).setBackgroundResource(
                if (marked) R.drawable.white_stroke_newprimary
                else R.drawable.dot
            )
        }

    var isNew: Boolean = false
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvNewFlagMI).showGone(value)
        }

    var title: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvTitleMI).text = value
        }

    var iconRes: Int = 0
        set(value) {
            field = value
            findViewById<AppCompatImageView>(R.id.imgIconMI).setImageResource(value)
        }

    init {
        // Reads the icon from styleable index 0, defaulting to ic_world, and the title from index
        // 1. The setters this calls need the layout's views to exist already, and the typed array
        // is recycled in finally even if a read throws.
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.LandaLorItemView, 0, 0)
        try {
            iconRes = arr.getResourceId(0,
                R.drawable.ic_world
            )
            title = arr.getString(1)
        } finally {
            arr.recycle()
        }
    }
}
