/*
 * Fragment asking the user for location permission. Fields are injected in onPreAttach, then the
 * view model and a first permission check are set up in onViewReady, and the buttons are bound in
 * onPostViewCreated. The click actions read viewModel and permissionChecker, so both must be ready
 * before any click. Closing always goes through dismiss.
 */
package app.permission

import androidx.lifecycle.ViewModelProviders
import app.injection.viewmodels.ViewModelFactory
import app.permission.viewmodel.PermissionViewModel
import app.ui.base.BaseViewBindingFragment
import app.util.inject
import app.ui.view.onClick
import permission.request.PermissionRequester
import world.skratch.app.databinding.FragmentPermissionLocationBinding
import javax.inject.Inject

class PermissionLocationFragment : BaseViewBindingFragment<FragmentPermissionLocationBinding>() {

    /**
     * Not injected: it is assigned in onViewReady, and reading it before then throws.
     */
    lateinit var viewModel: PermissionViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override val bindingInflater = PermissionLocationBindingInflater

    override fun onPreAttach() {
        // Fills the injected fields that onViewReady uses, so it must run before that method.
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PermissionViewModel::class.java)
        setHostVisibility(false)
        permissionChecker.checkPermissions(this, null)
    }

    override fun onPostViewCreated() {
        // Setting any listener marks the image clickable, so taps on it are consumed here instead
        // of reaching the views beneath.
        binding.imgPermissionLocationPL.setOnClickListener(NoOpClickListener)
        binding.btnPermissionLocationAction.onClick(true, PermissionActionClick(0, this))
        binding.btnPermissionLocationSecondaryAction.onClick(action = PermissionActionClick(1, this))
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dismiss() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever the grant results are, the requester receives the permissions and the screen
        // then closes.
        permissionChecker.requestPermissions(this, permissions)
        dismiss()
    }
}
