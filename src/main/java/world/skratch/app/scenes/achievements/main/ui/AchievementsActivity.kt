/*
 * Hosts achievement screens in a single fragment container. Both the public showFragment and
 * setupViews go through the same FragmentNavigator, which is set up with left-right transitions.
 * setupViews pads the main layout for the status bar and then shows an AchievementsFragment as the
 * first screen. Fragments can push more screens into the same container through showFragment.
 */
package world.skratch.app.scenes.achievements.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import world.skratch.app.databinding.ActivityAchievementsBinding
import achievements.ui.fragment.AchievementsFragment
import app.ui.base.BaseViewBindingActivity
import app.ui.base.BaseViewBindingFragment
import app.ui.view.addStatusBarPadding
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import world.skratch.app.R

class AchievementsActivity : BaseViewBindingActivity<ActivityAchievementsBinding>() {

    /**
     * clearBackstack defaults to false, so callers keep the existing back stack unless they ask to
     * clear it.
     */
    fun showFragment(
        fragment: BaseViewBindingFragment<*>,
        clearBackstack: Boolean = false
    ) = fragmentNavigator.showFragment(R.id.fragmentContainer, fragment, clearBackstack)

    /**
     * The property initializer runs during construction, so the navigator exists before setupViews
     * or any showFragment call can use it.
     */
    private val fragmentNavigator = FragmentNavigator<BaseViewBindingFragment<*>>(
        supportFragmentManager, TransitionType.LEFT_RIGHT, BaseViewBindingFragment::class.java
    )

    override val bindingInflater: (LayoutInflater) -> ActivityAchievementsBinding =
        ActivityAchievementsBinding::inflate

    override fun setupViews() {
        binding.apply {
            layoutMain.addStatusBarPadding()
            // ShowFragmentAction adds a back-stack entry only when its flag is false, so the first
            // fragment stays off the back stack and Back from it leaves the activity.
            fragmentNavigator.showFragment(
                R.id.fragmentContainer,
                AchievementsFragment().apply {
                    arguments = Bundle().apply {
                        // The first screen is opened with the tutorial flag off.
                        putBoolean("key_tutorial_mode", false)
                    }
                },
                addToBackStack = true
            )
        }
    }
}
