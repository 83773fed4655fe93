/*
 * Shows the achievements screen in tutorial mode, nested inside this fragment. It stops or
 * restarts the achievements screen's scroll animation when this fragment is hidden, shown, paused
 * or resumed. The child is created only after this fragment's entrance animation ends, so earlier
 * hooks find it null and do nothing. The reference is dropped in onDestroy.
 */
package app.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import achievements.ui.fragment.AchievementsFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import app.ui.view.ViewUtils
import world.skratch.app.R
import world.skratch.app.databinding.FragmentTutorialAchievementsBinding

class TutorialFragment : BaseViewBindingFragment<FragmentTutorialAchievementsBinding>() {

    override val bindingInflater = {
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean ->
        val view = inflater.inflate(
            R.layout.fragment_tutorial_achievements,
            parent,
            false
        )
        if (attachToParent) {
            parent?.addView(view)
        }
        FragmentTutorialAchievementsBinding.bind(view)
    }

    private var achievementsFragment: AchievementsFragment? = null

    override fun onAnimationEnd() {
        // Each time the animation ends, a new child replaces the earlier reference and gets the
        // tutorial flag through its arguments.
        achievementsFragment = AchievementsFragment().apply {
            arguments = Bundle().apply { putBoolean("key_tutorial_mode", true) }
        }
        FragmentNavigator(
            childFragmentManager,
            TransitionType.NONE,
            BaseViewBindingFragment::class.java
        ).apply {
            // The reference was assigned just above, so the non-null assertion holds at this
            // point.
            showFragment(R.id.fragmentContainerTA, achievementsFragment!!, addToBackStack = true)
        }
    }

    override fun onViewReady() {
        ViewUtils.setupRootView(binding.rootLayout)
    }

    override fun onFragmentHidden() {
        stopAnimation()
    }

    /**
     * Clears any pending scroll, then pauses the animator and drops it, so this method never
     * resumes the old animator.
     */
    fun stopAnimation() {
        achievementsFragment?.scrollTimer?.apply {
            hasPendingScroll = false
            animator?.pause()
            animator = null
        }
    }

    override fun onFragmentShown() {
        achievementsFragment?.startScrollTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the stop and start hooks see null and become no-ops.
        achievementsFragment = null
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        achievementsFragment?.startScrollTimer()
    }
}
