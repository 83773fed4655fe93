/*
 * Provides a round icon button that shows either a visited state (type 0) or a want-to-visit state
 * (type 1). The constructor reads the type and the elevation from styled attributes and sets the
 * starting icon. setActive then recolours the icon and its background and picks the icon for the
 * type and state. Any type other than 0 is treated as want-to-visit in setActive.
 */
package world.skratch.app.scenes.view.visitedstatebutton

import app.ui.view.getColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import world.skratch.app.R

class VisitedStateButton : BaseLayoutView {
    private val viewCache = mutableMapOf<Int, View?>()

    private var type = 0
    private var active = false

    /**
     * Index 1 of the styleable is the type, default 0. Index 0 is the elevation, default 8 dp.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.VisitedStateButton, 0, 0)
        try {
            setType(typedArray.getInt(1, 0))
            setButtonElevation(
                typedArray.getDimension(
                    0,
                    dpToPx(8f)
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    private fun setType(type: Int) {
        this.type = type
        // Any other value leaves the layout's own icon unchanged.
        when (this.type) {
            0 -> setIconRes(R.drawable.ic_visited)
            1 -> setIconRes(R.drawable.ic_heart_unfilled)
        }
    }

    private fun setIconRes(redId: Int?) {
        if (redId != null) {
            findCachedView<ImageView>(R.id.imgVSB).setImageResource(redId)
        }
    }

    /**
     * Type 0 when active gets a colorVisited background, the colour -1 on the icon and ic_visited.
     * Type 1 when inactive gets a white background, a navy_50 icon and ic_heart_unfilled.
     */
    fun setActive(active: Boolean) {
        this.active = active
        val iconColor = active
            .takeIf { it }
            ?.let { -1 }
            ?: context.getColorCompat(R.color.navy_50)

        val tintList = iconColor.let { ColorStateList.valueOf(it) }

        val colorRes = active.takeIf { it }
            ?.let {
                type.takeIf { it == 0 }
                    ?.let {
                        R.color.colorVisited
                    } ?: R.color.colorWantVisit
            } ?: R.color.white

        val buttonBackgroundTintList = context.getColorCompat(colorRes)
            .let { ColorStateList.valueOf(it) }

        // Type 0 always shows ic_visited. Other types show the filled heart only while active.
        val iconRes = type.takeIf { it == 0 }
            ?.let {
                R.drawable.ic_visited
            } ?: active.takeIf { it }
            ?.let {
                R.drawable.ic_heart_filled
            } ?: R.drawable.ic_heart_unfilled

        val icon = ContextCompat.getDrawable(context, iconRes)

        findCachedView<ImageView>(R.id.imgVSB).apply {
            imageTintList = tintList
            setImageDrawable(icon)
            backgroundTintList = buttonBackgroundTintList
        }
    }

    private fun setButtonElevation(elevation: Float) {
        // The elevation goes on the image view, which also carries the background tint, not on
        // this container.
        findCachedView<ImageView>(R.id.imgVSB).elevation = elevation
    }

    override fun getLayoutRes(): Int { return R.layout.view_visitedstate_button }

    private fun <T : View?> findCachedView(viewId: Int): T = viewCache.getOrPut(viewId) {
        findViewById(viewId)
    } as T

}
