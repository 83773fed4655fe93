/*
 * Shows the achievements screen as a two-column grid of world regions, fed by a view model scoped
 * to the activity. Outside tutorial mode it also shows a close button and an onboarding dialog and
 * logs an analytics event. In tutorial mode it scrolls the content automatically instead.
 * Dependencies are injected in onPreAttach, and onViewReady creates the view model and the
 * adapter. onPostViewCreated reads both of these lateinit fields, so it must run after
 * onViewReady, or it throws UninitializedPropertyAccessException. Tapping a region asks the host
 * AchievementsActivity to show that region's territories.
 */
package achievements.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import achievements.ui.adapter.WorldRegionAdapter
import app.achievements.main.viewmodel.AchievementsMainViewModel
import app.achievements.territories.fragment.TerritoriesFragment
import app.explore.binding.NestedScrollBinding
import app.ui.view.dpToPx
import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.extensions.setCloseListener
import app.extensions.showOnboardingDialog
import app.onboarding.manager.setShouldShowOnboarding
import app.injection.viewmodels.ViewModelFactory
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.ScrollAnimator
import app.ui.view.runDelayed
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.scenes.achievements.main.ui.AchievementsActivity
import world.skratch.app.scenes.achievements.sharemap.ui.ShareMapFragment
import com.bumptech.glide.RequestManager
import javax.inject.Inject

class AchievementsFragment : BaseViewBindingFragment<NestedScrollBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, attach: Boolean) -> NestedScrollBinding =
            AchievementsBindingInflater

    lateinit var viewModel: AchievementsMainViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var glide: RequestManager

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Scoping to the activity rather than the fragment shares one view model instance with any
        // other owner that uses the same activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(AchievementsMainViewModel::class.java)

        val recyclerView = binding.recyclerView
        listAdapter = WorldRegionAdapter(glide) {
            // Because of the as? cast, a tap does nothing when the host is not an
            // AchievementsActivity.
            val parentActivity = activity as? AchievementsActivity
            parentActivity?.run {
                showFragment(
                        TerritoriesFragment.newInstance(it.worldRegionId))
            }
        }
        recyclerView.adapter = listAdapter
        // A span count of 2 lays the regions out in two columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        val closeButton = binding.imgClose
        closeButton.showGone(!isTutorialMode)

        // Show achievements onboarding
        if(!isTutorialMode) {
            // The view model flag is read when the delayed block runs, not when it is scheduled.
            // After the dialog is shown, false is stored through the onboarding manager under the
            // key should_show_achievements.
            runDelayed {
                if (viewModel.shouldShowAchievements) {
                    requireContext().run {

                        showOnboardingDialog(
                            getString(R.string.achievements_onboarding_title),
                            getString(R.string.achievements_onboarding_message),
                            R.drawable.img_onboarding_achievements,
                            dpToPx(140f).toInt(),
                        )

                        viewModel.onboardingManager.setShouldShowOnboarding(
                                "should_show_achievements", false)
                    }
                }
            }
        }

        if (isTutorialMode) {
            startScrollTimer()
        }

        if (!isTutorialMode) {
            viewModel.analyticsManager.logEvent(
                    "achievements",
                    forceSend = true)
        }


    }

    private lateinit var listAdapter: WorldRegionAdapter

    /**
     * Created on the first startScrollTimer call and reused afterwards, so repeated calls never
     * build a second animator for the same scroll view.
     */
    var scrollTimer: ScrollAnimator? = null

    fun startScrollTimer() {
        if (scrollTimer == null) {
            scrollTimer = ScrollAnimator(binding.scrollView, 20000)
        }
        scrollTimer?.maybeStartScrollTimer()
    }

    /**
     * False when no arguments were supplied. requireArguments is reached only after the null
     * check, so it cannot throw here.
     */
    private val isTutorialMode: Boolean
        get() = arguments != null && requireArguments().getBoolean(KEY_TUTORIAL_MODE)

    override fun onPostViewCreated() {

        binding.imgClose.setCloseListener {
            activity?.finish()
        }
        // The title opens the share-my-map screen.
        binding.tvTitle.onClick { (activity as? AchievementsActivity)?.showFragment(ShareMapFragment()) }

        observe(viewModel.items) {
            listAdapter.items = it
            // A full refresh is needed because assigning items to the adapter does not notify the
            // RecyclerView.
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {}

    companion object {
        const val KEY_TUTORIAL_MODE = "key_tutorial_mode"
    }

}
