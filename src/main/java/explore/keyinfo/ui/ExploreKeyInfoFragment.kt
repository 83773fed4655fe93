/*
 * Key-info tab of the explore-details screen, showing cities, communication, plugs, languages,
 * religions and national days for the place in the shared view model. Its own
 * ExploreKeyInfoViewModel supplies the major cities. ExploreSharedViewModel supplies the place and
 * the load state. Both are assigned in onViewReady and must exist before onPostViewCreated,
 * onResume or getSubjectSuffix use them, since both are lateinit. Tapping a city opens a place
 * panel for that city on the activity.
 */
package explore.keyinfo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import app.di.provider.feeds.ExploreKeyInfoViewModel
import app.di.provider.settings.ExploreSharedViewModel
import app.explore.details.container.ExploreDetailsBaseFragment
import app.explore.details.model.ExploreState
import app.injection.viewmodels.ViewModelFactory
import app.places.countrylist.ui.showPlaceInfoPanel
import app.ui.view.showGone
import app.ui.view.show
import app.util.inject
import app.ui.view.observe
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentExploreKeyinfoBinding
import world.skratch.app.services.manager.places.model.places.PlaceType

class ExploreKeyInfoFragment: ExploreDetailsBaseFragment<FragmentExploreKeyinfoBinding>() {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  lateinit var viewModel: ExploreKeyInfoViewModel

  lateinit var sharedViewModel: ExploreSharedViewModel

  override fun getSubjectSuffix(): String {
    // For a place named "Chile", this gives the key-info title, a space, then "Chile". A missing
    // place name leaves a trailing space.
    return getString(R.string.explore_keyinfo_title) + " " + sharedViewModel.place.value?.name.orEmpty()
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExploreKeyinfoBinding =
    FragmentExploreKeyinfoBinding::inflate

  override fun onPreAttach() {
    inject()
  }

  override fun onViewReady() {
    // Scoped to this fragment alone, so this model lives and dies with the tab and is not shared
    // with other tabs.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ExploreKeyInfoViewModel::class.java)

    // Scoped to the direct parent fragment, unlike the health tab, which goes up two levels. This
    // throws if there is no parent fragment.
    sharedViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
      .get(ExploreSharedViewModel::class.java)
    ViewCompat.setNestedScrollingEnabled(binding.scrollView, true)
  }

  override fun onResume() {
    super.onResume()

    sharedViewModel.trackTabOpened("id_explore_keyinfo")
  }

  override fun onPostViewCreated() {
    // The cities view reports the tapped city's id through this lambda.
    binding.exploreKeyInfoCitiesView.onCityClickedListener = onCityClicked

    binding.exploreReportView.listener = reportListener

    observe(sharedViewModel.exploreState) {
      binding.progressBar.showGone(it is ExploreState.Loading)
      binding.scrollView.show(it is ExploreState.Loaded)
      binding.connectionErrorLayout.root.show(it is ExploreState.Error)

      if (it is ExploreState.Loaded) {
        val exploreInfo = (it as ExploreState.Loaded).exploreInfo
        binding.exploreKeyInfoCitiesView.exploreInfo = exploreInfo
        binding.exploreKeyInfoCommunicationView.exploreInfo = exploreInfo
        binding.exploreKeyInfoPlugsView.exploreInfo = exploreInfo
        binding.exploreKeyInfoLanguagesView.exploreInfo = exploreInfo
        binding.exploreKeyInfoReligionsView.exploreInfo = exploreInfo
        binding.exploreKeyInfoNationalDaysView.exploreInfo = exploreInfo
      }

      // This runs on every exploreState emission, not only Loaded ones. Each run registers a new
      // observation of getMajorCities for the current place id. Nothing is observed while the
      // place or its id is null.
      sharedViewModel.place.value?.id?.let { placeCode ->
        observe(viewModel.getMajorCities(placeCode), MajorCitiesCallback(this))
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Receives a city id and asks the hosting activity to show its info panel as a PlaceType.CITY.
   */
  private val onCityClicked: (String) -> Unit = { cityId ->
    requireActivity().showPlaceInfoPanel(PlaceType.CITY, cityId)
  }
}
