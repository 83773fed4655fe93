/*
 * Shows two icon slots with a marker under the selected one, and on selection slides the marker
 * and animates both icon tints. Clicks on viewPos0 or viewPos1 go through PositionClickListener
 * and selectPosition into the currentPosition setter. That setter ignores repeats, notifies
 * onPageChangedListener and starts one AnimatorSet. navigateBack uses the same setter. Drawables,
 * colors and the corner radius come from XML attributes in init, and views are fetched through
 * findCachedView.
 */
package world.skratch.app.scenes.view.tabbar

import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.animateImageTint
import app.animation.animateTranslationX
import app.animation.getMediumAnimationDuration
import app.ui.base.BaseLayoutView
import app.ui.view.setMargin
import world.skratch.app.R

class IconTabView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    private var currentPosition: Int = 0
        set(value) {
            // Repeated values return early, so clicking the current slot runs neither the listener
            // nor an animation.
            if(field == value) return
            field = value

            onPageChangedListener?.invoke(value)

            // Tab 0 sets the marker's translation to 0, and tab 1 shifts it right by its own
            // width; for example, a 120 px marker moves to 120.
            val w = if(value == 0) 0f else findCachedView<View>(R.id.viewMarker).width.toFloat()
            val firstIconColor = if(value == 0) activeColor else inactiveColor
            val secondIconColor = if(value == 0) inactiveColor else activeColor
            val markerAnimator = findCachedView<View>(R.id.viewMarker).animateTranslationX(w)
            val firstIconAnimator = findCachedView<ImageView>(R.id.imgPos0).animateImageTint(firstIconColor)
            val secondIconAnimator = findCachedView<ImageView>(R.id.imgPos1).animateImageTint(secondIconColor)

            val animatorSet = AnimatorSet()
            // The marker slide and both tint changes run as one set and share the interpolator and
            // duration set below.
            animatorSet.playTogether(markerAnimator, secondIconAnimator, firstIconAnimator)
            animatorSet.interpolator = interpolator
            animatorSet.duration = context.getMediumAnimationDuration()
            animatorSet.start()
        }

    var onPageChangedListener: ((position: Int) -> Unit)? = null

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * Both colors stay transparent until init reads the attributes, and the currentPosition setter
     * uses them for the icon tints.
     */
    private var activeColor: Int = Color.TRANSPARENT
    private var inactiveColor: Int = Color.TRANSPARENT


    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.IconTabView,
            0, 0
        )

        try {
            // Slot 0 gets the active drawable and slot 1 the inactive one. Later selections
            // animate only the tints, never the drawables.
            val imgActive = a.getResourceId(R.styleable.IconTabView_icon_tab_img_active, 0)
            val imgInactive = a.getResourceId(R.styleable.IconTabView_icon_tab_img_inactive, 0)
            val bgColor = a.getColor(R.styleable.IconTabView_icon_tab_background_tint, Color.TRANSPARENT)
            val markerColor = a.getColor(R.styleable.IconTabView_icon_tab_marker_color, Color.TRANSPARENT)
            val cornerRadius = a.getDimension(R.styleable.IconTabView_icon_tab_corner_radius, 0f).toInt()
            activeColor = a.getColor(R.styleable.IconTabView_icon_tab_active_color, Color.TRANSPARENT)
            inactiveColor = a.getColor(R.styleable.IconTabView_icon_tab_inactive_color, Color.TRANSPARENT)

            findCachedView<ImageView>(R.id.imgPos0).setImageResource(imgActive)
            // The initial tints match currentPosition 0: slot 0 active, slot 1 inactive.
            findCachedView<ImageView>(R.id.imgPos0).imageTintList = ColorStateList.valueOf(activeColor)
            findCachedView<ImageView>(R.id.imgPos1).setImageResource(imgInactive)
            findCachedView<ImageView>(R.id.imgPos1).imageTintList = ColorStateList.valueOf(inactiveColor)
            findCachedView<ConstraintLayout?>(R.id.rootLayoutIT)?.backgroundTintList = ColorStateList.valueOf(bgColor)
            findCachedView<View?>(R.id.viewMarker)?.backgroundTintList = ColorStateList.valueOf(markerColor)
            // The corner radius is used as a margin, with the zero side placed differently for the
            // marker and for viewPos1.
            findCachedView<View?>(R.id.viewMarker)?.setMargin(cornerRadius, cornerRadius, 0, cornerRadius)
            findCachedView<View?>(R.id.viewPos1)?.setMargin(0, cornerRadius, cornerRadius, cornerRadius)

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    override fun onPostInit() {
        // A listener that does nothing still makes the root clickable, so taps on it that miss
        // both slots are consumed here.
        findCachedView<ConstraintLayout?>(R.id.rootLayoutIT)?.setOnClickListener(
            EmptyClickListener
        )
        // Each slot view selects its own position through selectPosition.
        findCachedView<View?>(R.id.viewPos0)?.setOnClickListener(PositionClickListener(0, this))
        findCachedView<View?>(R.id.viewPos1)?.setOnClickListener(PositionClickListener(1, this))
    }


    override fun getLayoutRes() = R.layout.view_icon_tab

    companion object {

        private fun selectPosition(view: IconTabView, position: Int) {
            view.currentPosition = position
        }
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    class PositionClickListener(private val position: Int, private val tab: IconTabView) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (position) {
                0 -> {
                    selectPosition(tab, 0)
                }
                1 -> {
                    selectPosition(tab, 1)
                }
                else -> throw NullPointerException()
            }

        }
    }

    /**
     * Moving from slot 1 back to slot 0 returns true and runs the usual listener call and
     * animation. At slot 0 it returns false and leaves the back step to the caller.
     */
    fun navigateBack(): Boolean {
        if(currentPosition == 1) {
            currentPosition = 0
            return true
        } else {
            return false
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks views up once by id and keeps them for later calls.
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that finds nothing is stored as null, so the next call searches again.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
