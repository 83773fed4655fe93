/*
 * Trophy button that expands into a bar announcing an unlocked territory and collapses again after
 * five seconds. showUnlockedTerritory fills in the texts, starts the expansion and schedules the
 * collapse. animateExpansion builds five animator sets: trophy fade and tint, size and margin,
 * width stretch, text fade, and a shine sweep. It starts only the first set of its sequence and
 * hands the rest to a listener that chains them. isAnimating is shared state, set at the start of
 * each run and cleared by the callback passed to those listeners.
 */
package world.skratch.app.scenes.achievements.view

import app.ui.view.getColorCompat
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import common.core.app.domain.managers.achievements.model.AchievementUnlockedTerritory
import app.achievements.animation.AchievementsAnimationListener
import app.achievements.animation.ChainedAnimatorListener
import common.core.app.features.utils.animation.MarginUpdateListener
import app.animation.animateAlpha
import app.animation.animateHeight
import app.animation.animateImageTint
import app.animation.animateTranslationX
import app.animation.animateWidth
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import kotlinx.android.synthetic.main.view_achievements_button.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.Territory

class AchievementsButton(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    companion object {
        const val DEFAULT_TAG = 0
    }

    override fun getLayoutRes(): Int =
        R.layout.view_achievements_button

    private val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Handler() binds to the looper of the thread that creates the view, so the delayed collapse
     * runs on that thread.
     */
    private val handler = Handler()
    private var isAnimating = false

    /**
     * Each read builds a new set from the current view widths. For example, a 40px shine view and
     * a 300px layout give a target translation of 340px, played over 3000ms.
     */
    private val shineAnimatorSet: AnimatorSet
        get() {
            val shineViewTranslation =
                shineView.width + expandableLayout.width.toFloat()
            val shineViewAnimator: ValueAnimator =
                shineView.animateTranslationX(shineViewTranslation)

            return AnimatorSet().apply {
                playTogether(shineViewAnimator)
                duration = 3000
            }
        }

    private fun setTexts(territory: Territory) = with(territory) {
        tvCountryName.text = name

        // Territory type ordinals: 0 is a country, 3 a state
        val title = when (territoryType.ordinal) {
            0 -> {
                R.string.achievements_unlocked_country
            }
            3 -> {
                R.string.achievements_unlocked_state
            }
            else -> {
                R.string.achievements_unlocked_territory
            }
        }
        tvTitle.setText(title)
    }

    fun showUnlockedTerritory(achievementUnlockedTerritory: AchievementUnlockedTerritory) {
        setTexts(achievementUnlockedTerritory.territory)

        animateExpansion(true)

        // This cancels any collapse still pending from an earlier unlock, so a new unlock gets its
        // full five seconds.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            animateExpansion(false)
        }, 5000)
    }

    fun animateExpansion(shouldExpand: Boolean) {

        fun onAnimationFinished() {
            isAnimating = false
        }

        isAnimating = true

        // Expanding tints the icon green and fades the trophy background to 0. Collapsing tints it
        // back to white at alpha 1.
        val colorToSet = if (shouldExpand) context.getColorCompat(R.color.achievements_green) else Color.WHITE
        val alphaToSet = if (shouldExpand) 0f else 1f
        val imageTintAnimator = imgIcon.animateImageTint(colorToSet)
        val trophyAlphaAnimator = trophyBackgroundView.animateAlpha(alphaToSet)
        val trophyAlphaAnimatorSet =
            AnimatorSet().apply {
                playTogether(trophyAlphaAnimator, imageTintAnimator)
                duration = 400
                setInterpolator(this@AchievementsButton.interpolator)
            }

        // Expanding main layout
        val startHeight = dpToPx(64f).toInt()
        val endHeight = dpToPx(48f).toInt()
        // Expanding animates the height from 64dp to 48dp, and collapsing runs the reverse.
        val (fromHeight, toHeight) = if (shouldExpand) startHeight to endHeight else endHeight to startHeight
        val heightAnimator = expandableLayout.animateHeight(fromHeight, toHeight)
        val collapsedWidth = dpToPx(64f).toInt()
        val expandedWidth = dpToPx(48f).toInt()
        val (fromWidth, toWidth) = if (shouldExpand) collapsedWidth to expandedWidth else expandedWidth to collapsedWidth
        val widthAnimator = expandableLayout.animateWidth(fromWidth, toWidth)

        val collapsedMargin = dpToPx(24f).toInt()
        val expandedMargin = dpToPx(16f).toInt()
        val marginGoal = if (shouldExpand) expandedMargin else collapsedMargin
        val expandableViewLayoutParams = expandableLayout.layoutParams as ViewGroup.MarginLayoutParams

        val marginAnimator: ValueAnimator =
            ValueAnimator.ofInt(expandableViewLayoutParams.marginStart, marginGoal).apply {
                addUpdateListener(MarginUpdateListener(expandableLayout))
            }

        val expandedSizeAnimatorSet =
            AnimatorSet().apply {
                playTogether(heightAnimator, widthAnimator, marginAnimator)
                duration = 400
                setInterpolator(this@AchievementsButton.interpolator)
            }

        // Stretching the layout across the root width
        val fullBarWidth =
            (achievementsButtonRootLayout.width - dpToPx(32f)).toInt()
        val collapsedBarWidth = dpToPx(64f).toInt()
        val (fromBarWidth, toBarWidth) = if (shouldExpand) collapsedBarWidth to fullBarWidth else fullBarWidth to collapsedBarWidth
        val expandAnimator = expandableLayout.animateWidth(fromBarWidth, toBarWidth)
        val expandProgressAnimatorSet =
            AnimatorSet().apply {
                playTogether(expandAnimator)
                duration = 400
                setInterpolator(this@AchievementsButton.interpolator)
            }

        // Setting Alphas
        val goalTextAlpha = if (shouldExpand) 1f else 0f
        val goalTitleAlpha = tvTitle.animateAlpha(goalTextAlpha)
        val goalCountryNameAlpha = tvCountryName.animateAlpha(goalTextAlpha)
        val alphaAnimatorSet = AnimatorSet().apply {
            playTogether(goalTitleAlpha, goalCountryNameAlpha)
            duration = 200
            setInterpolator(this@AchievementsButton.interpolator)
        }

        // The getter is read once so the listener gets a single instance built from the widths as
        // they are now. resetShineTranslation then moves the shine one full width to the left of
        // its origin.
        val shineAnimatorSet = this.shineAnimatorSet
        resetShineTranslation()

        if (shouldExpand) {
            // Expansion starts with the trophy set. The listener receives the size, stretch, shine
            // and text-fade sets plus the finish callback.
            trophyAlphaAnimatorSet.addListener(
                ChainedAnimatorListener(
                    expandedSizeAnimatorSet,
                    expandProgressAnimatorSet,
                    shineAnimatorSet,
                    ::onAnimationFinished,
                    alphaAnimatorSet
                )

            )
            trophyAlphaAnimatorSet.start()
        } else {
            // Collapse works the other way round: it starts by fading the texts out, then hands
            // the stretch, size and trophy sets to the listener.
            alphaAnimatorSet.addListener(
                AchievementsAnimationListener(
                    this@AchievementsButton,
                    expandProgressAnimatorSet,
                    expandedSizeAnimatorSet,
                    trophyAlphaAnimatorSet,
                    ::onAnimationFinished
                )
            )
            alphaAnimatorSet.start()
        }
    }

    fun resetShineTranslation() {
        shineView.translationX = -shineView.width.toFloat()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are routed to iconLayout, so only the icon area responds instead of the whole
        // view.
        iconLayout.setOnClickListener(l)
    }
}
