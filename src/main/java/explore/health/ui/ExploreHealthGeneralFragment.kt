/*
 * Health tab of an explore-details screen that fills the tap-water and alcohol sections from the
 * shared explore state. Dependencies are injected in onPreAttach. The shared view model is fetched
 * in onViewReady. onPostViewCreated then observes its exploreState to switch between the progress,
 * content and error views. onResume logs a tab-open event, and getSubjectSuffix builds a title
 * from the current place. The lateinit viewModel must be assigned before onPostViewCreated,
 * onResume or getSubjectSuffix read it, or the access throws.
 */
package explore.health.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import app.di.provider.settings.ExploreSharedViewModel
import app.explore.details.container.ExploreDetailsBaseFragment
import app.explore.details.model.ExploreState
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.showGone
import app.ui.view.show
import app.util.inject
import app.ui.view.observe
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentExploreHealthGeneralBinding

class ExploreHealthGeneralFragment: ExploreDetailsBaseFragment<FragmentExploreHealthGeneralBinding>() {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  lateinit var viewModel: ExploreSharedViewModel

  override fun getSubjectSuffix(): String {
    // For a place named "Kenya", this gives the health title, a space, then "Kenya". A null place
    // or name leaves only the title and a trailing space.
    return getString(R.string.explore_health_title) + " " + viewModel.place.value?.name.orEmpty()
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExploreHealthGeneralBinding =
    FragmentExploreHealthGeneralBinding::inflate

  override fun onPreAttach() {
    inject()
  }

  override fun onViewReady() {
    // The model is scoped to the grandparent fragment, so every tab under that fragment gets the
    // same instance. requireParentFragment throws IllegalStateException if this fragment is not
    // nested two levels deep.
    viewModel = ViewModelProviders.of(requireParentFragment().requireParentFragment(), viewModelFactory)
      .get(ExploreSharedViewModel::class.java)
    ViewCompat.setNestedScrollingEnabled(binding.scrollView, true)
  }

  override fun onResume() {
    super.onResume()

    viewModel.trackTabOpened("id_explore_health_general")
  }

  override fun onPostViewCreated() {
    binding.exploreReportView.listener = reportListener

    observe(viewModel.exploreState) {
      // Each emission sets all three views, so a new state hides whatever the previous state
      // showed.
      binding.progressBar.showGone(it is ExploreState.Loading)
      binding.scrollView.show(it is ExploreState.Loaded)
      binding.connectionErrorLayout.root.show(it is ExploreState.Error)

      if (it is ExploreState.Loaded) {
        val exploreInfo = (it as ExploreState.Loaded).exploreInfo
        binding.exploreHealthSectionTapWater.exploreInfo = exploreInfo
        binding.exploreHealthSectionAlcohol.exploreInfo = exploreInfo
      }

    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
