/*
 * Provides a labelled variant of the visited-state button: an icon and a text inside the rootVSB
 * layout. The type, read from styleable index 0, sets the starting icon and the label: visited for
 * 0 and want-to-visit for 1. setActive changes the opacity and tint of both the icon and the text,
 * and the background tint of the whole root layout. Any type other than 0 is treated as
 * want-to-visit when choosing colours and icons.
 */
package world.skratch.app.scenes.view.visitedstatebutton

import app.ui.view.getColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class VisitedStateButtonWithText : BaseLayoutView {
    private val viewCache = mutableMapOf<Int, View?>()

    private var type = 0
    private var text: String? = null
    private var active = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.VisitedStateButtonWithText, 0, 0)
        try {
            setType(typedArray.getInt(0, 0))
        } finally {
            typedArray.recycle()
        }
    }

    private fun setType(type: Int) {
        this.type = type
        // Any other type leaves both the layout's icon and its text unchanged.
        when (this.type) {
            0 -> {
                setIconRes(R.drawable.ic_visited)
                setText(context.getString(R.string.map_view_visited))
            }
            1 -> {
                setIconRes(R.drawable.ic_heart_unfilled)
                setText(context.getString(R.string.map_view_want_to_visit))
            }
        }
    }

    /**
     * The text is kept in a field as well as shown in the TextView.
     */
    private fun setText(text: String) {
        this.text = text
        findCachedView<TextView>(R.id.tvVSBTitle).text = this.text
    }

    private fun setIconRes(redId: Int?) {
        if (redId != null) {
            findCachedView<AppCompatImageView>(R.id.imgVSBIcon).setImageResource(redId)
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        // Only the icon and the label are faded to 0.5 when inactive; the background tint keeps
        // full opacity.
        val alpha = active
            .takeIf { it }
            ?.let { 1.0f } ?: 0.5f

        // This colour list is used both for the icon tint and for the label's text colour.
        val iconColor = active
            .takeIf { it }
            ?.let { -1 }
            ?: context.getColorCompat(R.color.navy)

        val tintList = iconColor.let { ColorStateList.valueOf(it) }

        // When inactive, both types get white. When active, type 0 gets colorVisited and any other
        // type gets colorWantVisit.
        val colorRes = active.takeIf { it }
            ?.let {
                type.takeIf { it == 0 }
                    ?.let {
                        R.color.colorVisited
                    } ?: R.color.colorWantVisit
            } ?: R.color.white

        val buttonBackgroundTintList = context.getColorCompat(colorRes)
            .let { ColorStateList.valueOf(it) }

        // Type 0 always shows ic_visited. Other types switch between the filled and unfilled heart
        // with the active flag.
        val iconRes = type.takeIf { it == 0 }
            ?.let {
                R.drawable.ic_visited
            } ?: active.takeIf { it }
            ?.let {
                R.drawable.ic_heart_filled
            } ?: R.drawable.ic_heart_unfilled

        val icon = ContextCompat.getDrawable(context, iconRes)

        findCachedView<AppCompatImageView>(R.id.imgVSBIcon).apply {
            setAlpha(alpha)
            imageTintList = tintList
            setImageDrawable(icon)
        }
        findCachedView<TextView>(R.id.tvVSBTitle).apply {
            setAlpha(alpha)
            setTextColor(tintList)
        }
        // The tint goes on the root layout, so the whole pill behind the icon and text changes
        // colour.
        findCachedView<LinearLayout>(R.id.rootVSB).apply {
            backgroundTintList = buttonBackgroundTintList
        }
    }

    override fun getLayoutRes(): Int { return R.layout.view_visitedstate_button_text }

    /**
     * The cast is unchecked. getOrPut calls findViewById again for an id whose cached value is
     * null.
     */
    private fun <T : View?> findCachedView(viewId: Int): T = viewCache.getOrPut(viewId) {
        findViewById(viewId)
    } as T

}
