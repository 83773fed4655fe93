/*
 * Extension helpers on View for layout params, margins, padding, visibility and tooltips.
 * Status-bar offsets go through getStatusBarHeight, which takes the top inset from the first
 * window-insets callback and keeps it in cachedStatusBarHeight for later calls. afterMeasured
 * hands work to AfterMeasuredListener until the view has a measured size. show fades alpha and
 * changes visibility before a fade-in and after a fade-out.
 */
package app.ui.view

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.animation.getShortAnimationDuration
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import world.skratch.app.R

// Status bar height, cached once the first window insets arrive; -1 until then.
@JvmField
var cachedStatusBarHeight = -1

fun View.removeFromSuperView() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View.setMargin(start: Int, top: Int, end: Int, bottom: Int) {
    // The layout params must be MarginLayoutParams, because this cast throws for any other kind.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = start
    lp.topMargin = top
    lp.marginEnd = end
    lp.bottomMargin = bottom
    // The margins are changed in place on the params object, so a layout must be requested
    // explicitly.
    requestLayout()
}

fun View.setAppWidth(width: Int) {
    // Assigning the params back, instead of only mutating them, makes the view request a new
    // layout.
    layoutParams = layoutParams.apply { this.width = width }
}

fun View.dpToPx(dp: Float) =
        context?.dpToPx(dp) ?: dp

fun View.addBottomPadding(padding: Int) {
    // Padding is added to the current value, so repeated calls accumulate.
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom +
            padding)
}

fun View.matchParentWrapContent() {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.addStatusBarPadding() {
    getStatusBarHeight {
        // The height is added to the existing top padding, so calling this twice adds it twice.
        setPadding(paddingLeft, paddingTop + it, paddingRight,
                paddingBottom)
    }
}

fun View.addStatusBarMargin() {
    getStatusBarHeight { statusBarHeight ->
        post { updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += statusBarHeight } }
    }
}

fun View.getStatusBarHeight(f: (height: Int) -> Unit) {

    if (cachedStatusBarHeight == -1) {
        // The inset is not known yet, so f waits for the next insets dispatch to this view.
        setOnApplyWindowInsetsListener { _, windowInsets ->
            cachedStatusBarHeight = windowInsets.systemWindowInsetTop
            f(cachedStatusBarHeight)
            // The listener unregisters itself, so this registration runs f once.
            setOnApplyWindowInsetsListener(null)
            windowInsets
        }
    } else {
        f(cachedStatusBarHeight)
    }
}

fun View.afterMeasured(force: Boolean = false, f: () -> Unit) {
    // force skips the already-measured shortcut and always waits for the next layout pass.
    if (!force && measuredWidth > 0 && measuredHeight > 0) {
        f()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredListener(this, f))
    }
}

fun View.show(
        visible: Boolean,
        animate: Boolean = false,
        finished: (() -> Unit)? = null
) {
    if (animate) {
        val newAlpha = if (visible) 1f else 0f
        // The view is made visible before fading in so the animation can be seen.
        if (visible) {
            visibility = View.VISIBLE
        }
        this.animate()
                .alpha(newAlpha)
                .setDuration(context.getShortAnimationDuration())
                .withEndAction {
                    if (!visible) {
                        // INVISIBLE keeps the view's space in the layout, unlike showGone.
                        visibility = View.INVISIBLE
                    }
                    finished?.invoke()
                }
    } else {
        // Without animation, alpha is left as it is and only visibility changes.
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

fun View.showGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.showTooltipAbove(rootLayout: ViewGroup,
                          message: String,
                          position: Int = 1,
                          elevation: Float = 0f,
                          backgroundColorResId: Int = R.color.white,
                          textAppearanceResId: Int = R.style
                                  .TooltipTextAppearanceNavy,
                          yOffset: Int = 0,
                          delayMs: Long = 1000,
                          onClick: (() -> Unit)? = null): ToolTipsManager {
    // The click listener ignores its three arguments and only forwards to onClick.
    val tooltipsManager = ToolTipsManager { _, _, _ -> onClick?.invoke() }
    val builder = ToolTip.Builder(context, this, rootLayout, message, ToolTip.POSITION_ABOVE)
    builder.setAlign(position)
    builder.setGravity(ToolTip.GRAVITY_LEFT)
    builder.setBackgroundColor(context.getColorCompat(backgroundColorResId))
    builder.setTextAppearance(textAppearanceResId)
    builder.setElevation(elevation)
    builder.setOffsetY(yOffset)
    // The tip is shown after delayMs, so the manager is returned before any tip exists.
    runDelayed(delayMs) { tooltipsManager.show(builder.build()) }
    return tooltipsManager
}

/**
 * The receiver must be a ViewGroup for the cast to succeed. Change animations are enabled only
 * when a layoutTransition is already set.
 */
fun View.enableLayoutChanges() {
    (this as ViewGroup?)?.layoutTransition?.enableTransitionType(
            LayoutTransition.CHANGING
    )
}
