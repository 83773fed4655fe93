package app.ui.view

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import app.animation.getShortAnimationDuration
import world.skratch.app.R
import z.j.f.p.h

// Status bar height, cached once the first window insets arrive; -1 until then.
@JvmField
var cachedStatusBarHeight = -1

/**
 * Does nothing when the parent is missing or is not a ViewGroup.
 */
fun View.removeFromSuperView() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View.setMargin(start: Int, top: Int, end: Int, bottom: Int) {
    // Throws if the current layout params are null or not MarginLayoutParams.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = start
    lp.topMargin = top
    lp.marginEnd = end
    lp.bottomMargin = bottom
    requestLayout()
}

fun View.setAppWidth(width: Int) {
    // Reassigning layoutParams triggers a new layout pass, which changing the width alone would
    // not.
    layoutParams = layoutParams.apply { this.width = width }
}

fun View.pxFromDp(dp: Float) =
        context?.let { h.e1(it, dp) } ?: dp

fun View.addBottomPadding(padding: Int) {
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
        // Adds to the existing top padding, so each call stacks another status bar height.
        setPadding(paddingLeft, paddingTop + it, paddingRight,
                paddingBottom)
    }
}

fun View.addStatusBarMargin() {
    getStatusBarHeight { statusBarHeight ->
        post(StatusBarMarginRunnable(this, statusBarHeight))
    }
}

fun View.getStatusBarHeight(f: (height: Int) -> Unit) {

    // While nothing is cached, the callback waits for the next insets dispatch to this view.
    if (cachedStatusBarHeight == -1) {
        setOnApplyWindowInsetsListener { _, windowInsets ->
            cachedStatusBarHeight = windowInsets.systemWindowInsetTop
            f(cachedStatusBarHeight)
            // Clearing the listener keeps the callback to a single run.
            setOnApplyWindowInsetsListener(null)
            // The insets are returned unchanged.
            windowInsets
        }
    } else {
        f(cachedStatusBarHeight)
    }
}

fun View.afterMeasured(force: Boolean = false, f: () -> Unit) {
    // Force, or a zero width or height, waits for the next global layout pass instead.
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
        // Becomes visible before the fade-in so the animation can be seen.
        if (visible) {
            visibility = View.VISIBLE
        }
        this.animate()
                .alpha(newAlpha)
                .setDuration(getShortAnimationDuration(context).toLong())
                .setListener(AnimationEndListener {
                    if (!visible) {
                        // Hidden only after the fade-out ends; INVISIBLE still keeps its layout
                        // space.
                        visibility = View.INVISIBLE
                    }
                    finished?.invoke()
                })
    } else {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

fun View.showGone(visible: Boolean) {
    // GONE frees the view's layout space, unlike show().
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
                          onClick: (() -> Unit)? = null): z.q.a.i {
    val tooltipsManager = z.q.a.i(z.q.a.i.a { _, _, _ -> onClick?.invoke() })
    val builder = z.q.a.d(context, this, rootLayout, message, 0)
    builder.e = position
    builder.i = 1
    builder.g = h.b0(context, backgroundColorResId)
    builder.j = textAppearanceResId
    builder.h = elevation
    builder.f = yOffset
    // Everything below runs after delayMs, so the manager is returned before any tip exists.
    runDelayed(delayMs) {
        val tipContext = builder.a
        val anchorView = builder.b
        val root = builder.c
        val tipMessage = builder.d
        val align = builder.e
        val offsetY = builder.f
        val backgroundColor = builder.g
        val tipElevation = builder.h
        val textGravity = builder.i
        val textAppearance = builder.j
        // Tip views are created once per anchor id and reused afterwards
        val tipView: View? = if (anchorView == null) {
            Log.e(z.q.a.i.e, "Unable to create a tip, anchor view is null")
            null
        } else if (root != null) {
            // A second call for the same anchor id reuses the earlier view without updating its
            // text or position.
            if (tooltipsManager.a.containsKey(anchorView.id)) {
                tooltipsManager.a[anchorView.id]
            } else {
                val textView = TextView(tipContext)
                textView.text = tipMessage
                textView.visibility = View.INVISIBLE
                // 1 means START, 2 means END, and anything else means CENTER.
                textView.gravity = if (textGravity == 1) Gravity.START
                else if (textGravity == 2) Gravity.END else Gravity.CENTER
                // setTextAppearance(int) only exists from API 23.
                if (Build.VERSION.SDK_INT >= 23) {
                    textView.setTextAppearance(textAppearance)
                } else {
                    textView.setTextAppearance(tipContext, textAppearance)
                }
                if (tipElevation > 0f) {
                    textView.outlineProvider = z.q.a.g(tooltipsManager)
                    textView.elevation = tipElevation
                }
                h.B0()
                when (align) {
                    0 -> h.r1(textView, com.tomergoldst.tooltips.R.drawable.tooltip_arrow_down,
                            backgroundColor)
                    1 -> h.r1(textView,
                            if (!h.B0()) com.tomergoldst.tooltips.R.drawable.tooltip_arrow_down_left
                            else com.tomergoldst.tooltips.R.drawable.tooltip_arrow_down_right,
                            backgroundColor)
                    2 -> h.r1(textView,
                            if (!h.B0()) com.tomergoldst.tooltips.R.drawable.tooltip_arrow_down_right
                            else com.tomergoldst.tooltips.R.drawable.tooltip_arrow_down_left,
                            backgroundColor)
                }
                root.addView(textView)
                Point()
                val anchorPosition = z.q.a.a(anchorView)
                val rootPosition = z.q.a.a(root)
                textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // Place the tip above the anchor, aligned as requested
                val point = Point()
                point.x = when (align) {
                    // Centered above the anchor, for example a 200 px anchor and a 120 px tip give
                    // 40.
                    0 -> (anchorView.width - textView.measuredWidth) / 2
                    2 -> anchorView.width - textView.measuredWidth
                    else -> 0
                } + anchorPosition.a
                when (align) {
                    0 -> h.a(textView, root, point, rootPosition)
                    1 -> h.b(textView, root, point, anchorPosition, rootPosition)
                    2 -> h.c(textView, root, point, anchorPosition, rootPosition)
                }
                // The bottom edge of the tip sits on the top edge of the anchor.
                point.y = anchorPosition.b - textView.measuredHeight
                h.B0()
                point.y += offsetY
                // Converts to coordinates inside the root's padding.
                point.x -= root.paddingLeft
                point.y -= root.paddingTop
                val tipPosition = z.q.a.a(textView)
                // The translation is measured from where the tip was actually laid out.
                val dx = point.x - tipPosition.a
                val dy = point.y - tipPosition.b
                // The horizontal shift is negated when h.B0() returns true.
                textView.translationX = if (!h.B0()) dx.toFloat() else (-dx).toFloat()
                textView.translationY = dy.toFloat()
                textView.setOnClickListener(z.q.a.f_2(tooltipsManager))
                val id = anchorView.id
                textView.tag = id
                tooltipsManager.a[id] = textView
                textView
            }
        } else {
            Log.e(z.q.a.i.e, "Unable to create a tip, root layout is null")
            null
        }
        if (tipView != null) {
            val duration = tooltipsManager.b
            // Starts fully transparent so the tip fades and scales in from nothing.
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofPropertyValuesHolder(tipView,
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1f))
            animator.duration = duration
            animator.interpolator = OvershootInterpolator()
            animator.start()
        }
    }
    return tooltipsManager
}

fun View.enableLayoutChanges() {
    (this as ViewGroup?)?.layoutTransition?.enableTransitionType(
            LayoutTransition.CHANGING
    )
}
