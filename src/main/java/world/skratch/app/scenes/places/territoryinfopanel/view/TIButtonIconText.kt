/*
 * A compound button whose tint colour, icon and title are read from XML attributes when it is
 * created, and can be changed later through its three properties. Each property setter pushes its
 * value straight into the inflated child views. Because of this, assigning a property is enough to
 * redraw the button. The init block reads every attribute with a fallback, so a bare tag still
 * shows the default colour and icon.
 */
package world.skratch.app.scenes.places.territoryinfopanel.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_territoryinfo_icontext.view.*
import app.ui.view.getColorCompat
import world.skratch.app.R

class TIButtonIconText(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {

    /**
     * One ColorStateList is shared by both background layers, and the title text and icon get the
     * same colour, so the whole button changes hue together.
     */
    var tintColor = 0
        set(value) {
            field = value
            val colorFilter = ColorStateList.valueOf(value)
            viewAlphaBackgroundTI.backgroundTintList = colorFilter
            rootLayoutTI.backgroundTintList = colorFilter
            tvTitleTI.setTextColor(tintColor)
            imgIconTI.imageTintList = ColorStateList.valueOf(tintColor)
        }

    var iconRes: Int = 0
        set(value) {
            field = value
            imgIconTI.setImageResource(value)
        }

    var title: String? = null
        set(value) {
            field = value
            tvTitleTI.text = value
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TIButtonIconText,
            0, 0
        ).run {
            try {
                // Styleable indices: 0 = icon, 1 = tint color, 2 = title
                tintColor = context.getColorCompat(getResourceId(1, R.color.newPrimary))
                iconRes = getResourceId(0, R.drawable.ic_memories_20dp)
                // TypedArray.getString returns null when the title attribute is absent, which
                // leaves the title text empty.
                title = getString(2)
            } finally {
                // Recycling in finally returns the TypedArray to the framework even if reading an
                // attribute throws.
                recycle()
            }
        }
    }

    override fun getLayoutRes() = R.layout.view_territoryinfo_icontext

}
