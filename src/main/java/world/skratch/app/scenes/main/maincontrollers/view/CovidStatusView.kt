/*
 * Shows one status option with a coloured swatch, a title and a check icon, driven by a
 * three-state mark. Title and swatch colour are read from XML attributes once at construction;
 * setMarked then restyles the icon, card tint, elevation and text colour together.
 */
package world.skratch.app.scenes.main.maincontrollers.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import app.ui.view.dpToPx
import app.ui.view.getColorCompat
import world.skratch.app.R

class CovidStatusView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_covid_status
    private var marked: Boolean? = null

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CovidStatusView,
                0,
                0
        ).apply {
            // Styleable index 1 gives the title and index 0 the colour, falling back to white;
            // recycle sits in finally so the TypedArray is released even if a setter throws.
            try {
                setTitle(getString(1))
                setColor(getColor(0, Color.WHITE))
            } finally {
                recycle()
            }
        }
    }

    private fun setColor(color: Int) {
        findViewById<View>(R.id.viewStatusColorCS).backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tvStatusNameCS)?.text = title
    }

    /**
     * null passes false to showGone for the icon; false draws a 1dp ring with no image on a dark
     * tinted card with white text; true shows the filled checkbox without the ring on a white card
     * raised 4dp, with navy text.
     */
    fun setMarked(value: Boolean?) {
        marked = value

        findViewById<AppCompatImageView>(R.id.imgStatusIconCS).showGone(marked != null)
        findViewById<AppCompatImageView>(R.id.imgStatusIconCS).background = if (marked == true) null else ContextCompat.getDrawable(context, R.drawable.ring_1dp)
        findViewById<AppCompatImageView>(R.id.imgStatusIconCS).setImageDrawable(if (marked == true) ContextCompat.getDrawable(context, R.drawable.ic_checkbox_filled) else null)
        findViewById<LinearLayout>(R.id.rootLayoutCS).backgroundTintList = ColorStateList.valueOf(context.getColorCompat(if (marked == true) R.color.white else R.color.blackAlphaB2))
        findViewById<LinearLayout>(R.id.rootLayoutCS).elevation = context.dpToPx(if (marked == true) 4f else 0f)
        findViewById<TextView>(R.id.tvStatusNameCS).setTextColor(context.getColorCompat(if (marked == true) R.color.navy else R.color.white))
    }
}
