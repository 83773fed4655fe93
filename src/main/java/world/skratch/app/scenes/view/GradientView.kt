/*
 * Layout view whose background becomes a vertical fade toward mainColor.
 */
package world.skratch.app.scenes.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_gradient.view.*
import world.skratch.app.R

class GradientView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    /**
     * The initial 0 is stored without running the setter, so no gradient exists until a colour is
     * assigned.
     */
    var mainColor: Int = 0
        set(value) {
            field = value
            // The top stop is transparent and the bottom stop is the given colour. Each assignment
            // replaces rootLayout's background with a new drawable.
            val colors = intArrayOf(Color.TRANSPARENT, value)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            rootLayout.background = gradientDrawable
        }

    override fun getLayoutRes() = R.layout.view_gradient
}
