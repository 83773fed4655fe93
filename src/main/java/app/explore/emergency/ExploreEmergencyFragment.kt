/*
 * Shows a country's emergency phone numbers as one tab of the explore details screen. The nested
 * inflater object builds the view binding and fails fast if any required child view is missing.
 * After the view is ready, the view model is taken from the parent fragment's scope. Its explore
 * state then switches between the progress bar, the error layout and the content. The view model
 * is a lateinit field assigned only in onViewReady, so getSubjectSuffix, onResume and
 * onPostViewCreated depend on that having run first.
 */
package app.explore.emergency

import app.ui.view.inflate
import app.ui.view.observe
import app.util.inject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import app.explore.binding.ExploreEmergencyBinding
import app.explore.binding.WebErrorBinding
import app.explore.details.container.ExploreDetailsBaseFragment
import app.explore.details.model.ExploreState
import app.di.provider.settings.ExploreCountryViewModel
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.show
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.view.ExploreReportView
import world.skratch.app.scenes.explore.details.emergency.view.ExploreEmergencySectionPhoneNumbers
import javax.inject.Inject

class ExploreEmergencyFragment : ExploreDetailsBaseFragment
<ExploreEmergencyBinding>() {
  @Inject lateinit var viewModelFactory: ViewModelFactory
  lateinit var viewModel: ExploreCountryViewModel

  override val bindingInflater = ExploreEmergencyInflater

  // The base class calls this function object through bindingInflater to create the binding.
  object ExploreEmergencyInflater :
      (LayoutInflater, ViewGroup?, Boolean) -> ExploreEmergencyBinding {
    override fun invoke(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
    ): ExploreEmergencyBinding {
      val root = inflater.inflate(
          R.layout.fragment_explore_emergency, container, false
      )
      if (attachToRoot) {
        // When attachToRoot is true, container must not be null, or this throws a
        // NullPointerException.
        container!!.addView(root)
      }
      // Id of the required child view being looked up, reported if it is missing
      var missingViewId = R.id.connection_error_layout
      val connectionErrorLayout = root.findViewById<View>(R.id.connection_error_layout)
      if (connectionErrorLayout != null) {
        val header = WebErrorBinding.bind(connectionErrorLayout)
        missingViewId = R.id.explore_emergency_phone_numbers
        val phoneNumbers =
            root.findViewById<ExploreEmergencySectionPhoneNumbers>(
                R.id.explore_emergency_phone_numbers)
        if (phoneNumbers != null) {
          missingViewId = R.id.explore_report_view
          val report = root.findViewById<ExploreReportView>(
              R.id.explore_report_view)
          if (report != null) {
            missingViewId = R.id.progress_bar
            val progress = root.findViewById<ProgressBar>(
                R.id.progress_bar)
            if (progress != null) {
              missingViewId = R.id.scroll_view
              val scrollView = root.findViewById<NestedScrollView>(
                  R.id.scroll_view)
              if (scrollView != null) {
                return ExploreEmergencyBinding(
                    root as FrameLayout, header,
                    phoneNumbers, report, progress, scrollView)
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its full resource name for the exception
      // message.
      val missingId = root.resources.getResourceName(missingViewId)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
  }

  override fun onPreAttach() {
    inject()
  }

  override fun onViewReady() {
    val parentFragment = requireParentFragment()
    // Scoping to the parent fragment means this tab gets the same instance as any other caller
    // that uses the same parent and factory.
    viewModel = ViewModelProviders.of(parentFragment, viewModelFactory).get(
            ExploreCountryViewModel::class.java)
    ViewCompat.setNestedScrollingEnabled(binding.scrollView, true)
  }

  override fun getSubjectSuffix() =
      getString(R.string.explore_emergency_title) + " " + (viewModel.place.value?.name ?: "")

  override fun onResume() {
    super.onResume()
    // This runs on every resume, so returning to the tab records another open.
    viewModel.trackTabOpened("id_explore_emergency")
  }

  override fun onPostViewCreated() {
    binding.report.listener = reportListener
    this.observe(viewModel.exploreState) {
      // Progress shows while Loading, the error layout on Error, and content on Loaded.
      binding.progressBar.showGone(it is ExploreState.Loading)
      binding.scrollView.show(it is ExploreState.Loaded)
      binding.connectionErrorLayout.root.show(it is ExploreState.Error)
      if (it is ExploreState.Loaded) {
        // Only Loaded carries exploreInfo, so in other states the phone numbers section keeps its
        // last value.
        binding.phoneNumbers.exploreInfo = it.exploreInfo
      }
    }
  }

  override fun onDestroyViewCleanup() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
