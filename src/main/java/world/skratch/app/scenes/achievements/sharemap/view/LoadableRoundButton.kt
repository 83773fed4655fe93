/*
 * Round button that switches between an icon and a progress spinner. Its icon and background tint
 * are read once from XML attributes when the view is created.
 */
package world.skratch.app.scenes.achievements.sharemap.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_button_loadable_round.view.*
import world.skratch.app.R

class LoadableRoundButton(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs, 0) {

    /**
     * Setting true hides the icon, shows the progress bar and disables the view, so taps are
     * ignored while loading.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            imgIcon.showGone(!value)
            progressBar.showGone(value)
            isEnabled = !loading
        }

    override fun getLayoutRes(): Int =
        R.layout.view_button_loadable_round

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LoadableRoundButton,
            0,
            0
        ).apply {
            try {
                // Indices 0 and 1 are positions within R.styleable.LoadableRoundButton. A result
                // of 0 means the attribute was not set, so the layout defaults stay in place.
                val icon = getResourceId(1, 0)
                val tint = getColor(0, 0)
                if (icon != 0) {
                    imgIcon.setImageResource(icon)
                }
                if (tint != 0) {
                    rootLayout.backgroundTintList = ColorStateList.valueOf(tint)
                }
            } finally {
                // recycle sits in finally so the TypedArray is released even if reading an
                // attribute throws.
                recycle()
            }
        }
    }
}
