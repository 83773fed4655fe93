/*
 * Tooltip whose message text slides to a different spot for each tutorial page. Setting viewPager
 * registers a NextButtonHandler built on this view and runs one for page 0 at once.
 * animateTooltip, an extension in the companion, computes pixel targets from the laid-out size of
 * rootLayoutTT and the per-page offsets, then moves textSwitcherTooltipMessage there in one
 * AnimatorSet. offsetY and offsetX are rewritten on every call and hold only the last page's
 * values.
 */
package world.skratch.app.scenes.signuponboarding.tutorial.container.view

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import androidx.viewpager.widget.ViewPager
import app.animation.animateTranslationY
import app.animation.animateTranslationX
import app.animation.getMediumAnimationDuration
import app.animation.getAnimation
import onboarding.tutorial.container.listeners.AnimatorEndListener
import onboarding.tutorial.container.listeners.NextButtonHandler
import onboarding.tutorial.container.listeners.TutorialPageListener
import app.ui.base.BaseLayoutView
import app.ui.view.CircularFont
import app.ui.view.TextSwitcherViewFactory
import app.ui.view.show
import app.ui.view.addPageChangeListener
import app.ui.view.dpToPx
import app.ui.view.getColorCompat
import kotlinx.android.synthetic.main.view_tutorial_tooltip.view.*
import world.skratch.app.R

class TutorialTooltipView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int {
        return R.layout.view_tutorial_tooltip
    }

    var messageColor: Int = 0

    /**
     * Read from the context on every access rather than cached.
     */
    private val animationDuration: Long get() = context.getMediumAnimationDuration()

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            viewPager?.addPageChangeListener(NextButtonHandler(this))
            NextButtonHandler(this)(DEFAULT_INDEX) // shows the first page's message
        }

    private var offsetY: Int? = null
    private var offsetX: Int? = null
    var listener: TutorialPageListener? = null

    override fun initViews() {
        // Invisible but laid out: its size is the room the tooltip moves in.
        rootLayoutTT.show(false)
        textSwitcherTooltipMessage.setFactory(TextSwitcherViewFactory(textSwitcherTooltipMessage, 20f, context.getColorCompat(R.color.white), CircularFont.CIRCULAR_BOLD, 20f))
        val inAnim: Animation? = textSwitcherTooltipMessage.context.getAnimation(R.anim.slide_in_top, null)
        val outAnim: Animation? = textSwitcherTooltipMessage.context.getAnimation(R.anim.slide_out_bottom, null)
        textSwitcherTooltipMessage.setInAnimation(inAnim)
        textSwitcherTooltipMessage.setOutAnimation(outAnim)
    }

    /**
     * Pages 1 to 3 share one value, and any index outside 0 to 3, negatives included, gets the
     * last branch.
     */
    fun getVerticalOffset(index: Int) =
        when (index) {
            0 -> context.dpToPx(142f)
            1, 2, 3 -> context.dpToPx(116f)
            else -> context.dpToPx(91f)
        }

    /**
     * Only the index 4 result ever moves the text, because animateTooltip drops the horizontal
     * value for every other page.
     */
    fun getHorizontalOffset(index: Int) =
        when (index) {
            0, 1 -> context.dpToPx(188f)
            2 -> context.dpToPx(208f)
            3 -> context.dpToPx(212f)
            else -> context.dpToPx(234f)
        }

    companion object {
        const val DEFAULT_INDEX = 0

        fun TutorialTooltipView.animateTooltip(index: Int, onAnimationEnd: () -> Unit) {
            // rootLayoutTT must already be measured, since at height 0 this goes negative.
            // Example: height 1000 px and getVerticalOffset at 300 px give offsetY 700; width 1000
            // px and getHorizontalOffset at 600 px give offsetX (1000 - 600) / 2 = 200.
            offsetY = rootLayoutTT.height - getVerticalOffset(index).toInt()
            offsetX = ((rootLayoutTT.width - getHorizontalOffset(index))/2).toInt()

            // Pages 0, 1 and 3 target 0 on both axes, so moving to them returns the text to its
            // untranslated spot; page 2 moves only vertically.
            val verticalOffset = if (index == 2 || index == 4) offsetY else 0
            val horizontalOffset = if (index == 4) offsetX else 0

            // The elvis fallback covers the nullable offset fields. Both animators are built even
            // when their target is 0, so the set always plays two.
            val slideAnimatorY = textSwitcherTooltipMessage.animateTranslationY(verticalOffset?.toFloat() ?: 0f)
            val slideAnimatorX = textSwitcherTooltipMessage.animateTranslationX(horizontalOffset?.toFloat() ?: 0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(slideAnimatorY, slideAnimatorX)
            animatorSet.duration = animationDuration
            // What happens once the set ends, including calling onAnimationEnd, is left to
            // AnimatorEndListener, which gets both animators.
            animatorSet.addListener(AnimatorEndListener(this, slideAnimatorY, slideAnimatorX, onAnimationEnd))
            animatorSet.start()
        }
    }
}
