/*
 * Shows the permission rows in a list, and a tap on a row starts the matching permission request.
 * The view model rebuilds the rows on every resume and after a granted request. The observer diffs
 * each new list against the adapter's current items before replacing them. The tapped row is kept
 * in permissionState so the result callback knows which permission to check, and a failed check
 * shows a dialog that offers to open the app's system settings.
 */
package app.settings.permission.view

import app.ui.view.openAppSettings
import app.ui.view.observe
import app.util.inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import world.skratch.app.R
import permission.request.PermissionRequester
import world.skratch.app.databinding.FragmentSettingsPermissionBinding
import app.settings.permission.adapter.PermissionDiffCallback
import settings.permission.model.SettingsPermissionItem
import settings.permission.ui.PermissionItemAdapter
import app.settings.permission.viewmodel.PermissionsViewModel
import app.ui.base.BaseViewBindingFragment
import app.ui.base.ConfirmDialog
import app.injection.viewmodels.ViewModelFactory
import javax.inject.Inject

class PermissionSettingsFragment : BaseViewBindingFragment<FragmentSettingsPermissionBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PermissionsViewModel
    @Inject
    lateinit var permissionChecker: PermissionRequester
    /**
     * Row tapped last. It stays null until the first tap, and while it is null any permission
     * result counts as not granted.
     */
    private var permissionState: SettingsPermissionItem? = null
    private val adapter = PermissionItemAdapter { permissionItem ->
        permissionState = permissionItem
        // An id other than the two known ones starts no request, but it still replaces
        // permissionState.
        when(permissionItem.id) {
            PermissionsViewModel.ID_LOCATION -> permissionChecker.requestLocationPermission(this)
            PermissionsViewModel.ID_STORAGE -> permissionChecker.requestStoragePermission(this)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsPermissionBinding =
        FragmentSettingsPermissionBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        binding.recyclerView.adapter = adapter
        binding.settingsHeader.tvSettingsHeaderTitle.text = getString(R.string.permission_settings_title)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // viewModelFactory must be injected before this line, or reading the lateinit property
        // throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PermissionsViewModel::class.java)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionChecker.requestPermissions(this, permissions)

        // Check if it was granted
        val granted = when(permissionState?.id) {
            PermissionsViewModel.ID_LOCATION -> viewModel.permissionManager.hasLocationPermission
            PermissionsViewModel.ID_STORAGE -> viewModel.permissionManager.hasStoragePermission
            else -> false
        }
        if (granted) {
            // Reloading emits a fresh list in which the row's checked flag has flipped, and the
            // diff callback reports that as a content change.
            viewModel.loadPermissions()
        } else {
            ConfirmDialog(
                requireContext(), permissionState?.title, permissionState?.subTitle,
                getString(R.string.app_go_settings), R.string.app_later,
                { // Send to settings
                    activity?.openAppSettings()
                }
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so changes made in system settings, such as through the
        // dialog's button, appear when the user comes back.
        viewModel.loadPermissions()
    }

    override fun onPostViewCreated() {
        binding.settingsHeader.btnBack.setOnClickListener {
            parentFragment?.childFragmentManager?.popBackStack()
        }
        this.observe(viewModel.permissions) { list ->
            // Calculate diff
            val diffResult = DiffUtil.calculateDiff(PermissionDiffCallback(adapter.items, list), true)
            // The items are swapped before the dispatch, so the adapter binds the new data when it
            // is notified.
            adapter.items.clear()
            adapter.items.addAll(list)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
