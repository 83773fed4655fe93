/*
 * Shows settings in a bottom sheet: once the opening animation ends, a SettingsFragment is added
 * to the sheet's child container, passing on any requested page id. The upgrade view model is
 * built in onViewReady and observed in onPostViewCreated, where its state picks between the shake
 * tip and the upgrade prompt, so onViewReady must run first.
 */
package settings.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import app.injection.viewmodels.ViewModelFactory
import app.places.countrylist.ui.toBoldSpannable
import app.settings.main.SettingsFragment
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.observe
import app.ui.view.onClick
import app.ui.view.showGone
import app.ui.view.setupView
import dagger.android.support.AndroidSupportInjection
import settings.container.vm.SettingsUpgradeViewModel

import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsContainerBinding

import javax.inject.Inject

class SettingsContainerFragment :
  BaseSheetDialogFragment<FragmentSettingsContainerBinding>() {

  /**
   * This is lateinit, so reading it before onViewReady assigns it throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: SettingsUpgradeViewModel

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsContainerBinding =
    FragmentSettingsContainerBinding::inflate

  override fun onPreAttach() {
    AndroidSupportInjection.inject(this)
  }

  override fun onAnimationEnd() {
    // If the arguments bundle or the key is missing, this gives null and the child
    // SettingsFragment opens with no page id.
    val pageId = arguments?.getString("key_show_page_by_id")
    val args =
      pageId
        ?.let { id -> Bundle().apply { putString("key_show_page_by_id", id) } }

    val fragment = SettingsFragment().apply { if (args != null) arguments = args }
    childFragmentManager.beginTransaction()
      .add(R.id.fragmentContainer, fragment)
      .commit()
  }

  override fun onViewReady() {
    // viewModelFactory must already be injected by onPreAttach at this point, or reading the
    // lateinit field throws.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsUpgradeViewModel::class.java)
    binding.tvShakeTip.text = getString(R.string.settings_shake_tip_message)
      .toBoldSpannable(getString(R.string.settings_shake_tip_title))

    bottomSheetHelper?.expand()

    binding.imgClose.setupView()
  }

  override val sheetContainerView: View get() = binding.settingsContainerRootLayout

  override fun onPostViewCreated() {
    binding.imgClose.onClick { dismiss() }

    // Either the shake tip or the upgrade prompt is shown, depending on the upgrade state
    observe(viewModel.upgradeState) { upgradeRequired ->
      val min = upgradeRequired.isRequired()
      binding.tvShakeTip.showGone(!min)
      binding.upgradeOptionalView.showGone(min)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
