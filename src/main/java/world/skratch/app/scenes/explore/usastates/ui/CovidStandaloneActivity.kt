package world.skratch.app.scenes.explore.usastates.ui

import android.view.LayoutInflater
import app.explore.details.model.ExploreDetailsParams
import app.ui.base.BaseSheetDialogFragment
import app.ui.base.BaseViewBindingActivity
import app.ui.base.FragmentHostListener
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import util.common.helpers.coroutines.CoroutineUtils
import world.skratch.app.R
import world.skratch.app.databinding.ActivityCovidStandaloneBinding

/**
 * Standalone activity that hosts the explore details fragment for a single place
 * and shows bottom sheet fragments on top of it.
 */
class CovidStandaloneActivity : BaseViewBindingActivity<ActivityCovidStandaloneBinding>(), FragmentHostListener {

    /**
     * The activity's view binding is inflated through this reference.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityCovidStandaloneBinding =
        ActivityCovidStandaloneBinding::inflate

    /**
     * Controller for showing [BaseSheetDialogFragment] instances in the bottom sheet container.
     */
    private val bottomSheetController = FragmentNavigator<BaseSheetDialogFragment<*>>(
        supportFragmentManager, TransitionType.BOTTOM_TOP_FAST, BaseSheetDialogFragment::class.java
    )

    /**
     * Sets up the status bar and places the explore details fragment for the
     * place passed in the intent into the main container.
     */
    override fun setupViews() {
        // Both calls run in turn, and the last one, with false, is the state that remains.
        setStatusBarDarkText(true)
        setStatusBarDarkText(false)

        // currentPlaceId is expected to be passed via the Intent that started this activity.
        val currentPlaceId = intent.getStringExtra("key_place_id")!!

        // The flags open details as if reached from search, with the entry animation and support
        // section both kept.
        val fragment = CoroutineUtils.newExploreFragment(
            ExploreDetailsParams(
                placeId = currentPlaceId,
                fromSearch = true,
                skipAnimation = false,
                fromMap = false,
                fromDeeplink = false,
                hideSupportSection = false
            )
        )

        // Replace rather than add, so a repeated setup leaves one details fragment in the
        // container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainFragmentContainer, fragment)
            .commit()
    }

    /**
     * Callback from [FragmentHostListener] used when a [BaseSheetDialogFragment]
     * is to be displayed.
     *
     * @param fragment The [BaseSheetDialogFragment] to display in a bottom sheet.
     * @param animate Whether the appearance of the bottom sheet should be animated.
     */
    override fun onDialogResult(fragment: BaseSheetDialogFragment<*>, animate: Boolean) {
        // The sheet is shown without a navigation sequence; only the animation follows the
        // caller's flag.
        bottomSheetController.showFragment(
            containerId = R.id.bottomSheetFragmentContainer,
            fragment = fragment,
            addToBackStack = false,
            removeCurrent = true
        )
    }
}
