/*
 * Drives a floating plus button that opens and closes a two-item menu with a dimming overlay
 * behind it. State changes go through toggleMenu, which builds one AnimatorSet of fades,
 * translations, tint, rotation and background alpha from the collapsed flag and then flips that
 * flag. The overlay view is created when a toggle finds it null and is removed by the end listener
 * after a hide. Menu-item clicks toggle first and post their action one animation duration later,
 * so the action follows the closing animation.
 */
package world.skratch.app.scenes.main.maincontrollers.view

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import app.ui.base.BaseLayoutView
import app.ui.view.show
import app.ui.view.dpToPx
import app.ui.view.removeFromSuperView
import app.ui.view.runDelayed
import app.mainbutton.PlusButtonClickListener
import app.mainbutton.PlusButtonListener
import app.mainbutton.PlusButtonPrimaryAction
import app.mainbutton.PlusButtonSecondaryAction
import app.animation.animateAlpha
import app.animation.animateImageTint
import app.animation.animateRotation
import app.animation.animateTranslationX
import app.animation.animateTranslationY
import app.animation.getShortAnimationDuration

import app.ui.view.getColorCompat
import app.ui.view.onClick

import kotlinx.android.synthetic.main.view_main_plusbutton.view.*

import world.skratch.app.R

class MainPlusButton(context: Context, attrs: AttributeSet) : BaseLayoutView(context, attrs, 0) {
    /**
     * A getter, so the duration is read from the context on every use rather than cached.
     */
    private val animationDuration get() = context.getShortAnimationDuration()
    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Read before toggleMenu flips it, so true means the next toggle hides the menu. The
     * non-animated call from initViews starts from true, hides the items and leaves it false.
     */
    private var collapsed = true
    var listener: PlusButtonListener? = null
    /**
     * Public but managed by toggleMenu: rebuilt there when null, and cleared by its end listener
     * after a hide.
     */
    var overlay: View? = null

    override fun getLayoutRes(): Int =
        R.layout.view_main_plusbutton

    override fun onPostInit() {
        btnAction.onClick { toggleMenu() }
        llUpload.onClick { onUploadClicked() }
        llMark.onClick { onMarkClicked() }
    }

    override fun initViews() {
        // A zero-duration toggle once the container is shown, so the items start hidden and
        // stacked on the container's centre before any tap.
        actionContainer.show { toggleMenu(false) }
    }

    fun createFadeAnimator(view: View, destinationAlpha: Float): ObjectAnimator {
        // Visibility is set first on fade-in so the animation can be seen, while fade-out switches
        // to INVISIBLE only at the end. Only exact 0f and 1f targets change visibility.
        if (destinationAlpha == 1f) view.visibility = View.VISIBLE
        val animator = view.animateAlpha(destinationAlpha)
        animator.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                if (destinationAlpha == 0f) view.visibility = View.INVISIBLE
            }
        })
        return animator
    }

    fun toggleMenu(animated: Boolean = true) {
        if (overlay == null) {
            // Full-size overlay at index 0 of rootLayoutAM sits behind the other children. Raising
            // this view's elevation to 12dp keeps it drawn above its siblings while the menu is
            // open.
            overlay = View(context).also { overlay ->
                overlay.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                overlay.setBackgroundColor(context.getColorCompat(R.color.blackAlphaB2))
                overlay.setOnClickListener(PlusButtonClickListener(this))
                rootLayoutAM.addView(overlay, 0)
                elevation = context.dpToPx(12f)
            }
        }

        // Hiding gives 0 alpha, items moved to the centre, black tint, 0° rotation and the
        // background shown. Showing reverses each of these: alpha 1, laid-out position, white, 45°
        // and the background hidden.
        val targetAlpha = if (collapsed) 0f else 1f

        val animators = arrayOf<Animator?>(
                // Overlay fade
                createFadeAnimator(overlay!!, targetAlpha),

                // Menu buttons fade
                createFadeAnimator(llUpload, targetAlpha),
                createFadeAnimator(llMark, targetAlpha),

                // Plus button icon tint
                btnAction.animateImageTint(if (collapsed) Color.BLACK else Color.WHITE),

                // Menu buttons translation
                llUpload.animateTranslationX(computeCenterX(llUpload)),
                llUpload.animateTranslationY(computeCenterY(llUpload)),
                llMark.animateTranslationX(computeCenterX(llMark)),
                llMark.animateTranslationY(computeCenterY(llMark)),

                // Plus button icon rotation
                btnAction.animateRotation(if (collapsed) 0f else 45f),

                // Plus button background fade
                if (viewActionBackground != null) viewActionBackground.animateAlpha(if (collapsed) 1f else 0f) else null
        )

        AnimatorSet().apply {
            playTogether(*animators)
            interpolator = this@MainPlusButton.interpolator
            // With animated false the set still runs and its listeners still fire, just with zero
            // duration.
            duration = if (animated) animationDuration else 0L
            addListener(object : AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) = Unit

                // start() notifies this before the flag is flipped below, so !collapsed means the
                // menu is opening and the card shadow is dropped for the run.
                override fun onAnimationStart(animator: Animator) {
                    // Remove shadows before animation starts
                    if (!collapsed) actionContainer.cardElevation = 0f
                }
            })
            addListener(object : AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit

                // This runs after the flip, so !collapsed means the finished run was a hide. The
                // shadow returns to 8dp, this view's elevation resets and the overlay is removed,
                // so the next open builds a fresh one.
                override fun onAnimationEnd(animator: Animator) {
                    // Restore shadows after animation has completed
                    if (!collapsed) {
                        actionContainer.cardElevation = dpToPx(8f)
                        this@MainPlusButton.elevation = 0f
                        overlay?.removeFromSuperView()
                        overlay = null
                    }
                }
            })
            start()
        }

        collapsed = !collapsed
    }

    /**
     * Translation that puts the view's centre on actionContainer's centre. Example: container x
     * 100, width 60, view x 20, width 40 gives 80 + 30 − 20 = 90. Widths use integer division, so
     * odd widths round down. When opening it returns 0, sending the view back to its laid-out
     * place.
     */
    private fun computeCenterX(view: View, forceCenter: Boolean = false): Float {
        val offset = actionContainer.x - view.x
        val centerX = offset + (actionContainer.width / 2) - (view.width / 2)
        return if (collapsed || forceCenter) centerX else 0f
    }

    /**
     * Same as computeCenterX on the vertical axis, using y and height.
     */
    private fun computeCenterY(view: View, forceCenter: Boolean = false): Float {
        val offset = actionContainer.y - view.y
        val centerY = offset + (actionContainer.height / 2) - (view.height / 2)
        return if (collapsed || forceCenter) centerY else 0f
    }

    private fun onUploadClicked() {
        toggleMenu()
        // The delay equals the animation duration, so the action starts once the menu has finished
        // closing.
        runDelayed(animationDuration, PlusButtonPrimaryAction(this))
    }

    private fun onMarkClicked() {
        toggleMenu()
        runDelayed(animationDuration, PlusButtonSecondaryAction(this))
    }
}
