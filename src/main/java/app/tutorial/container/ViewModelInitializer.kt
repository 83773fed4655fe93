/*
 * Creates the container's two activity-scoped view models lazily, filling only fields still null,
 * so running it more than once keeps the existing instances. Scoping them to the activity shares
 * them with other fragments of that activity.
 */
package app.tutorial.container

import androidx.lifecycle.ViewModelProviders
import app.achievements.main.viewmodel.AchievementsMainViewModel
import app.achievements.sharemap.ShareMapViewModel

/**
 * Initializes ViewModels used in TutorialContainerFragment.
 */
class ViewModelInitializer(private val fragment: TutorialContainerFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.mainViewModel == null)
            fragment.mainViewModel = ViewModelProviders.of(fragment.requireActivity(), fragment.viewModelFactory)[AchievementsMainViewModel::class.java]

        if (fragment.mapViewModel == null)
            fragment.mapViewModel = ViewModelProviders.of(fragment.requireActivity(), fragment.viewModelFactory)[ShareMapViewModel::class.java]
    }
}
