/*
 * Runs an onboarding screen that scans for the user's location over the main activity's map and
 * reacts to the outcome. The view model sits in a lateinit field set in onViewReady, so every
 * handler that reads it must run after that. From onAnimationEnd on, each state the view model
 * emits (idle, scanning, found, not found) picks which views show and what the buttons say. The
 * main button starts a scan or asks for permission, and the permission callback either scans or
 * forces not-found. Found or not-found leads to sign-up and the secondary button leads to login,
 * both with the back stack cleared.
 */
package onboarding.scanmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.di.provider.search.ScanMapViewModel
import app.injection.viewmodels.ViewModelFactory
import app.scanmap.state.ScanMapState
import app.signuplogin.container.model.SignUpLoginMode
import app.signuplogin.container.ui.SignUpLoginContainerFragment
import app.ui.base.BaseViewBindingFragment
import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.ui.view.applyUnderline
import app.ui.view.addStatusBarPadding
import app.ui.view.show
import app.ui.view.showGone
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import permission.request.PermissionRequester
import world.skratch.app.R
import world.skratch.app.databinding.FragmentScanmapBinding
import world.skratch.app.scenes.main.container.ui.MainActivity

class ScanMapFragment : BaseViewBindingFragment<FragmentScanmapBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentScanmapBinding =
        FragmentScanmapBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var permissionChecker: PermissionRequester

    private lateinit var viewModel: ScanMapViewModel

    override fun onPreAttach() {
        inject()
    }

    /**
     * The camera move and the state observer are both set up here, so the views follow the state
     * only from this point on.
     */
    override fun onAnimationEnd() {
        // move map
        (activity as? MainActivity)?.mapFragment?.let { mapFragment ->
            val countryCenterPoint = viewModel.scanManager.countryCenterPoint
            mapFragment.binding.mapView.moveCamera(countryCenterPoint, 2.7)
        }

        // The four flags are exclusive type checks. A state of any other type leaves all four
        // false, which hides every showGone view and clears the button spinner without changing
        // any title.
        observe(viewModel.state) { state ->
            val isIdle = state is ScanMapState.IdleState
            val isLookingForLocation = state is ScanMapState.ScanningState
            val isLocationFound = state is ScanMapState.FoundState
            val isLocationNotFound = state is ScanMapState.NotFoundState

            // back button
            binding.btnBack.showGone(isIdle || isLocationNotFound)

            // other
            binding.btnSkip.showGone(isIdle)
            binding.lottieAnimationConfetti.showGone(isLocationFound)

            // The logo and intro texts show only before a result exists, during idle and scanning.
            binding.imgLogo.showGone(isIdle || isLookingForLocation)
            binding.tvCreateMap.showGone(isIdle || isLookingForLocation)
            binding.tvLocationMessage.showGone(isIdle || isLookingForLocation)

            arrayOf(
                binding.tvCountryCount,
                binding.tvCountryDetectedMessage,
                binding.tvMoveMapMessage
            ).forEach {
                it.showGone(isLocationFound)
            }

            arrayOf(
                binding.tvWhoops,
                binding.tvStartTravelMessage,
                binding.lottieAnimationFlags
            ).forEach {
                it.showGone(isLocationNotFound)
            }

            binding.btnSecondaryAction.show(isIdle || isLookingForLocation)

            // Reset on each emission so only the scanning branch turns the spinner on; otherwise
            // it would stay on into found or not-found.
            binding.btnAction.loading = false

            when {
                isIdle -> {
                    binding.btnAction.actionTitle = getString(R.string.onboarding_mark_countries)
                    binding.btnSecondaryAction.text = getString(R.string.signup_login_capital)
                    binding.btnSecondaryAction.isEnabled = true
                }
                isLookingForLocation -> {
                    binding.btnAction.loading = true
                    binding.btnSecondaryAction.text = getString(R.string.onboarding_scanmap_magic)
                    binding.btnSecondaryAction.isEnabled = false
                }
                isLocationFound -> {
                    // The cast holds because isLocationFound was computed from this same state;
                    // its count fills tvCountryCount.
                    val country =
                            (state as ScanMapState.FoundState).count
                    binding.tvCountryCount.text = country.toString()
                    binding.btnAction.actionTitle = getString(R.string.onboarding_scanmap_savemap)
                }
                isLocationNotFound -> {
                    binding.btnAction.actionTitle = getString(R.string.onboarding_scanmap_buildmap)
                }
            }
        }
    }

    /**
     * Returning while not-found resets the state to idle and asks for the delay by returning true.
     * Any other state, null included, returns false and is left unchanged.
     */
    override fun shouldDelayAnimation(): Boolean {
        val state = viewModel.state.value
        if (state is ScanMapState.NotFoundState) {
            viewModel.mutableState.value = ScanMapState.IdleState
            return true
        }
        return false
    }

    override fun onFragmentShown() {
        (activity as? MainActivity)?.setStatusBarDarkText(true)
    }

    override fun onViewReady() {
        // Scoped to this fragment through the injected factory; the lateinit field is set here,
        // and every later handler reads it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ScanMapViewModel::class.java)

        binding.contentLayout.addStatusBarPadding()

        binding.btnSkip.applyUnderline()
        setHostVisibility(true)
    }

    private fun openAuthScreen(mode: SignUpLoginMode) {
        (activity as? MainActivity)?.let {
            // The mode travels under "key_mode" as a Serializable, and cleanBackStack makes the
            // helper drop every back-stack entry before the sign-up or login screen is shown.
            it.replaceFragment(
                    fragment = SignUpLoginContainerFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("key_mode", mode)
                        }
                    },
                    cleanBackStack = true
            )
        }
    }

    private fun startLocationScan() = viewModel.startScanning()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The outcome comes from permissionManager.isGranted(), not from grantResults: granted
        // starts a scan, and anything else jumps to not-found so the screen still moves on.
        permissionChecker.requestPermissions(this, permissions)
        when {
            viewModel.permissionManager.isGranted() -> startLocationScan()
            else -> viewModel.mutableState.value = ScanMapState.NotFoundState
        }
    }

    override fun onPostViewCreated() {
        // consume taps on the content layout
        binding.contentLayout.setOnClickListener { }

        binding.btnBack.onClick(true) { activity?.onBackPressed() }

        // Skipping lands in the same not-found state as a refused permission.
        binding.btnSkip.onClick(true) {
            viewModel.mutableState.value = ScanMapState.NotFoundState
        }

        // In idle, a press either scans or requests permission first; found and not-found open
        // sign-up; while scanning, a press does nothing.
        binding.btnAction.onClick(true) {
            when (viewModel.state.value) {
                is ScanMapState.IdleState -> when (viewModel.permissionManager.isGranted()) {
                    true -> startLocationScan()
                    else -> permissionChecker.requestStoragePermission(this)
                }
                is ScanMapState.FoundState, ScanMapState.NotFoundState -> openAuthScreen(SignUpLoginMode.SIGN_UP)
                else -> Unit
            }
        }

        // The state observer makes this button visible in idle and scanning but enabled only in
        // idle.
        binding.btnSecondaryAction.onClick { openAuthScreen(SignUpLoginMode.LOGIN) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

val MainActivity.mapFragment get() = getMapFragment()

/**
 * Opens [fragment] over the current screen; back returns to it (the main navigator always keeps the
 * way back, so [addToBackStack] asks for what it does anyway), unless [cleanBackStack] first drops
 * every screen opened over the first.
 */
fun MainActivity.replaceFragment(fragment: BaseViewBindingFragment<*>, addToBackStack: Boolean = true, cleanBackStack: Boolean = false) {
    // POP_BACK_STACK_INCLUSIVE with a null name pops every back-stack entry, and the pop is queued
    // ahead of the transaction that follows.
    if (cleanBackStack) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    replaceFragment(fragment, false)
}
