/*
 * Builds a configurable button from the view_button_icon layout, reading the IconButton styleable
 * attributes once in the constructor. Each attribute is read by its index in that styleable array
 * and applied to the child views: title text and colour, optional start and end icons, root
 * background tint, icon size, margins and elevation. No value is kept in a field, so changing the
 * look later means changing the child views directly. The TypedArray is recycled in a finally
 * block even if a lookup throws.
 */
package world.skratch.app.scenes.view.button

import app.ui.view.getColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseLayoutView
import app.ui.view.show
import app.ui.view.setHeight
import app.ui.view.setAppWidth
import world.skratch.app.R

class AppIconButton(
    context: Context, attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    init {

        // Passing 0 for both the default style attribute and the default style resource means only
        // the XML attributes and the theme supply values.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IconButton, 0, 0)
        try {
            val text = typedArray.getString(7)
            val iconStart = typedArray.getResourceId(5, 0)
            val iconEnd = typedArray.getResourceId(2, 0)
            val backgroundColor = typedArray.getColor(
                0,
                context.getColorCompat(R.color.colorAccent)
            )
            val buttonPadding = typedArray.getDimensionPixelSize(3, 0)
            val iconPadding = typedArray.getDimensionPixelSize(4, 0)
            val textColor = typedArray.getColor(8, context.getColorCompat(R.color.white))
            val iconTintColor = typedArray.getColor(6, context.getColorCompat(R.color.white))
            // -1 marks an absent elevation; any larger value, including 0, is applied to the root
            // further down.
            val elevation = typedArray.getDimension(1, -1f)

            // These lookups expect every id to exist in the inflated layout, because the results
            // are used without null checks.
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = text

            val rootLayout = findViewById<ConstraintLayout>(R.id.rootLayout)
            rootLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)

            // Setting icons
            if (iconStart != 0) {
                // A resource id of 0 means no icon was given, so the view gets show(false) instead
                // of an image.
                findViewById<AppCompatImageView>(R.id.imgIconStart).setImageResource(iconStart)
            } else {
                findViewById<AppCompatImageView>(R.id.imgIconStart).show(false)
            }
            if (iconEnd != 0) {
                findViewById<AppCompatImageView>(R.id.imgIconEnd).setImageResource(iconEnd)
            } else {
                findViewById<AppCompatImageView>(R.id.imgIconEnd).show(false)
            }

            // Setting dynamic icon sizes
            if (iconPadding > 0) {
                // The icon box is the padding attribute plus appMargin12 in pixels, truncated to
                // an Int. For example, 8px plus a 12.5px dimension gives 20px, which is used for
                // both the width and the height of each icon.
                val fullIconPadding = (iconPadding + resources.getDimension(R.dimen.appMargin12)).toInt()

                findViewById<AppCompatImageView>(R.id.imgIconEnd).apply {
                    setAppWidth(fullIconPadding)
                    setHeight(fullIconPadding)
                }

                findViewById<AppCompatImageView>(R.id.imgIconStart).apply {
                    setAppWidth(fullIconPadding)
                    setHeight(fullIconPadding)
                }
            }

            // Applying margin values
            findViewById<AppCompatImageView>(R.id.imgIconStart).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart + buttonPadding
                // requestLayout makes the parent measure again so the enlarged margin takes
                // effect.
                requestLayout()
            }
            findViewById<AppCompatImageView>(R.id.imgIconStart).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd + buttonPadding
                requestLayout()
            }

            // Applying color tint values
            findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
            findViewById<AppCompatImageView>(R.id.imgIconStart).imageTintList = ColorStateList.valueOf(iconTintColor)

            // Applying elevation
            if (elevation > -1) {
                rootLayout.elevation = elevation
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_button_icon
}
