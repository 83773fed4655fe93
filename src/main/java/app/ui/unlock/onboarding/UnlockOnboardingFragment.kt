/*
 * Runs the unlock onboarding screen: it inflates the pager layout, picks a starting
 * OnboardingState and redraws whenever the view model's state changes. Each state change appends a
 * page to the pager and sets the message, action text, secondary text and progress from a
 * per-state InstructionButtons row. Button taps go through ButtonAction, which reads the same
 * state. Storage permission results come back through onRequestPermissionsResult and either start
 * detection or switch to the photo permission state. viewModel is lateinit and assigned in
 * onViewReady, so onPostViewCreated, the permission callback and the button actions all need that
 * call to have run first.
 */
package app.ui.unlock.onboarding

import app.util.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.explore.binding.PagerBinding
import app.injection.viewmodels.ViewModelFactory
import app.onboarding.pager.OnboardingPagerAdapter
import app.onboarding.state.OnboardingState
import app.onboarding.state.UnlockOnboardingViewModel
import app.onboarding.view.BasicOnboardingView
import app.onboarding.view.PersonalizeOnboardingView
import app.onboarding.view.UnlockOnboardingView
import app.ui.base.BaseLayoutView
import app.ui.base.BaseViewBindingFragment
import app.ui.view.showGone
import app.ui.view.observe
import app.ui.view.onClick
import kotlinx.coroutines.launch
import permission.request.PermissionRequester
import world.skratch.app.R
import javax.inject.Inject

class UnlockOnboardingFragment() : BaseViewBindingFragment<PagerBinding>() {

    companion object {
        const val DEFAULT_STEP = 0
        const val KEY_SHOW_FROM_UPLOADER = "key_show_from_uploader"
    }

    private lateinit var viewModel: UnlockOnboardingViewModel
    /**
     * This file never removes pages, so pages added by the state observer accumulate for as long
     * as this fragment instance lives.
     */
    private val pagerAdapter = OnboardingPagerAdapter()
    /**
     * Leaves the screen through the host activity's back handling; does nothing when the fragment
     * has no activity.
     */
    internal fun goBack() {
        this.activity?.onBackPressed()
    }

    internal fun getViewModel(): UnlockOnboardingViewModel {
        return viewModel
    }

    @Inject
    lateinit internal var permissionChecker: PermissionRequester

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PagerBinding = BindingInflater

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UnlockOnboardingViewModel::class.java)

        binding.pager.adapter = pagerAdapter

        binding.contentLayout.setClipToOutline(true)
        // The uploader argument wins over permissions: with KEY_SHOW_FROM_UPLOADER true the start
        // state is UPLOADER even if location permission is held; otherwise location permission
        // picks COUNTRY_UNLOCKED or LOCATION_PERMISSION_MISSING.
        val state = if (arguments?.getBoolean(KEY_SHOW_FROM_UPLOADER) == true) {
            OnboardingState.UPLOADER
        } else if (viewModel.permissionManager.hasLocationPermission()) {
            OnboardingState.COUNTRY_UNLOCKED
        } else {
            OnboardingState.LOCATION_PERMISSION_MISSING
        }
        viewModel.onboardingManager.isStarted = true
        // The state observer registered in onPostViewCreated receives this value and builds the
        // first page from it.
        viewModel.mutableState.value = state
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        permissionChecker.requestPermissions(this, permissions)
        // The grant array is not read; the decision comes from asking the permission manager
        // again, so storage granted starts detection and anything else shows the photo permission
        // page.
        if (viewModel.permissionManager.hasStoragePermission()) {
            viewModel.viewModelScope.launch { viewModel.detectCountries() }
        } else {
            viewModel.mutableState.value = OnboardingState.PHOTO_PERMISSION_MISSING
        }
    }

    override fun onPostViewCreated() {
        // Registering a listener makes the root clickable, so taps on empty space stop here
        // instead of reaching views behind the fragment.
        binding.frame.setOnClickListener(NoOpClickListener)
        // The 0 and 1 passed to ButtonAction select its branch and are the only values it accepts.
        binding.actionButton.onClick(action = ButtonAction(0, this))
        binding.subtitleText.onClick(true, ButtonAction(1, this))

        // Both when blocks below are used as expressions, so they must cover every
        // OnboardingState; adding a state means adding a page and a button row here.
        observe(viewModel.state) { state ->
            val view: BaseLayoutView = when (state) {
                OnboardingState.LOCATION_PERMISSION_MISSING -> {
                    UnlockOnboardingView(requireContext()).apply {
                        // A missing user or name gives an empty string in the greeting rather than
                        // null.
                        title = context.getString(R.string.onboarding_hey, viewModel.user.value?.name ?: "")
                        flagAssetName = viewModel.alreBexManager.unlockedTerritory?.place?.flagAssetName
                        countryName = viewModel.alreBexManager.unlockedTerritory?.place?.name
                    }
                }
                OnboardingState.COUNTRY_UNLOCKED, OnboardingState.DETECTING -> {
                    PersonalizeOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_personalizing_title
                        imageRes = R.drawable.img_world_personalizing
                    }
                }
                OnboardingState.PERSONALIZE_COMPLETE, OnboardingState.MAP_READY -> {
                    PersonalizeOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_map_ready_title
                        imageRes = R.drawable.img_map_ready
                    }
                }
                OnboardingState.PHOTO_PERMISSION_MISSING -> {
                    BasicOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_permission_photo_title
                        imageRes = R.drawable.img_onboarding_photo_permission
                    }
                }
                OnboardingState.COUNTRY_MARKED -> {
                    PersonalizeOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_personalize_map
                        imageRes = R.drawable.img_world_personalize
                    }
                }
                OnboardingState.COUNTRY_MARK_SKIPPED, OnboardingState.UPLOADER -> {
                    PersonalizeOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_personalize_map
                        imageRes = R.drawable.img_world_personalize
                    }
                }
                OnboardingState.DETECT_EMPTY -> {
                    BasicOnboardingView(requireContext()).apply {
                        titleRes = R.string.onboarding_detect_empty
                        imageRes = R.drawable.img_onboarding_detect_empty
                    }
                }
            }

            // Destructured by position, so these names need not match the InstructionButtons
            // properties; a messageButton of 0 means keep the current secondary text.
            val (messageText, actionButton, messageButton, showProgress, subAlpha, subEnabled) = when (state) {
                OnboardingState.LOCATION_PERMISSION_MISSING -> {
                    InstructionButtons(
                        R.string.onboarding_location_message,
                        R.string.onboarding_mark_countries,
                        R.string.app_notnow,
                        false,
                        0.5f,
                        true
                    )
                }
                OnboardingState.COUNTRY_UNLOCKED, OnboardingState.DETECTING -> {
                    InstructionButtons(
                        R.string.onboarding_location_message,
                        R.string.onboarding_mark_countries,
                        0,
                        true,
                        0.5f,
                        false
                    )
                }
                OnboardingState.PHOTO_PERMISSION_MISSING -> {
                    InstructionButtons(
                        R.string.onboarding_permission_photo_message,
                        R.string.permission_photo_button,
                        R.string.app_dismiss,
                        false,
                        0.5f,
                        true
                    )
                }
                OnboardingState.PERSONALIZE_COMPLETE, OnboardingState.MAP_READY, OnboardingState.DETECT_EMPTY -> {
                    InstructionButtons(
                        R.string.onboarding_map_ready_message,
                        R.string.app_done,
                        0,
                        false,
                        1f,
                        false
                    )
                }
                OnboardingState.COUNTRY_MARKED -> {
                    InstructionButtons(
                        R.string.onboarding_location_message,
                        R.string.onboarding_mark_countries,
                        R.string.app_notnow,
                        false,
                        0.5f,
                        true
                    )
                }
                OnboardingState.COUNTRY_MARK_SKIPPED, OnboardingState.UPLOADER -> {
                    InstructionButtons(
                        R.string.onboarding_location_message,
                        R.string.onboarding_mark_countries,
                        R.string.app_no_thanks,
                        false,
                        0.5f,
                        true
                    )
                }
            }

            // Every emission adds a page, even when a state repeats. For example, the first state
            // gives a count of 1 and no scroll; the second gives 2 and scrolls with animation from
            // page 0 to page 1.
            pagerAdapter.views.add(view)
            pagerAdapter.notifyDataSetChanged()
            if (pagerAdapter.count > 1) {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
            }

            binding.titleText.setText(messageText)
            binding.actionButton.setText(actionButton)
            // With 0 the secondary text stays as it was, so during COUNTRY_UNLOCKED and DETECTING
            // the text written by the detectedCount observer is kept.
            if (messageButton != 0) binding.subtitleText.setText(messageButton)
            binding.subtitleText.isEnabled = subEnabled
            binding.subtitleText.alpha = subAlpha
            // While progress shows, the action label set just above is cleared so only the
            // progress bar is seen on the button.
            if (showProgress) binding.actionButton.text = ""
            binding.progressBar.showGone(showProgress)
        }

        // Overwrites the secondary text with the formatted count; a later state whose
        // messageButton is non-zero replaces it again.
        observe(viewModel.detectedCount) { count ->
            binding.subtitleText.text = requireContext().getString(
                R.string.onboarding_countries_detected,
                count
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/**
 * One row of per-state screen settings: string resources for the message, action and secondary
 * text (0 for no change), whether progress shows, and the secondary text's alpha and enabled flag.
 * For example, PERSONALIZE_COMPLETE uses full alpha 1f with the secondary text disabled and
 * unchanged.
 */
private data class InstructionButtons(
    val messageText: Int,
    val actionButton: Int,
    val messageButton: Int,
    val showProgress: Boolean,
    val subButtonAlpha: Float,
    val subButtonEnabled: Boolean,
)
