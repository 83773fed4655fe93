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
import app.ui.extensions.observe
import app.ui.extensions.setOnClick
import app.ui.view.setVisible
import app.ui.view.setupView
import dagger.android.support.AndroidSupportInjection
import settings.container.vm.SettingsUpgradeViewModel

import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsContainerBinding

import javax.inject.Inject

/**
 * Bottom sheet that hosts SettingsFragment in a child container and switches between a shake tip
 * and an upgrade prompt.
 */
class SettingsContainerFragment :
  BaseSheetDialogFragment<FragmentSettingsContainerBinding>() {

  private lateinit var viewModel: SettingsUpgradeViewModel

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsContainerBinding =
    FragmentSettingsContainerBinding::inflate

  /**
   * The view is retained across the sheet's lifecycle by the base class.
   */
  override val retainView: Boolean = true

  override fun onPreAttach() {
    AndroidSupportInjection.inject(this)
  }

  override fun onAnimationEnd() {
    // The page id is forwarded only when present, so SettingsFragment opens its default page when
    // no id was passed in.
    val pageId = arguments?.getString("key_show_page_by_id")
    val args =
      pageId
        ?.let { id -> Bundle().apply { putString("key_show_page_by_id", id) } }

    // The child is added once the sheet animation ends rather than at view creation.
    val fragment = SettingsFragment().apply { if (args != null) arguments = args }
    childFragmentManager.beginTransaction()
      .b(R.id.fragmentContainer, fragment)
      .f()
  }

  override fun onViewReady() {
    // The view model is created here because onPostViewCreated observes it and would fail on an
    // uninitialised lateinit.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsUpgradeViewModel::class.java)
    binding.tvShakeTip.text = getString(R.string.settings_shake_tip_message)
      .toBoldSpannable(getString(R.string.settings_shake_tip_title))

    // The sheet starts fully expanded instead of at its peek height.
    bottomSheetHelper?.expand()

    binding.imgClose.setupView()
  }

  override fun getSheetContainerView(): View = binding.settingsContainerRootLayout

  override fun onPostViewCreated() {
    binding.imgClose.setOnClick { dismiss() }

    // Either the shake tip or the upgrade prompt is shown, depending on the upgrade state
    observe(viewModel.upgradeState) { upgradeRequired ->
      val min = upgradeRequired.isRequired()
      binding.tvShakeTip.setVisible(!min)
      binding.upgradeOptionalView.setVisible(min)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
