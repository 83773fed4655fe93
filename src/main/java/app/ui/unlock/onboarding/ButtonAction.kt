/*
 * Handles taps on the two onboarding buttons: index 0 is the main action and index 1 the secondary
 * text, each choosing what to do from the view model's current state.
 */
package app.ui.unlock.onboarding

import app.onboarding.state.OnboardingState
import app.ui.view.openAppSettings

class ButtonAction(
    val index: Int,
    val fragment: UnlockOnboardingFragment,
) : Function0<kotlin.Unit> {
    override operator fun invoke() {
        // Only 0 and 1 are handled; any other index throws.
        when (index) {
            0 -> {
                // States not listed here, such as COUNTRY_UNLOCKED and DETECTING, make the main
                // action do nothing.
                when (fragment.getViewModel().state.value) {
                    OnboardingState.PERSONALIZE_COMPLETE, OnboardingState.MAP_READY, OnboardingState.DETECT_EMPTY -> {
                        fragment.goBack()
                    }

                    OnboardingState.PHOTO_PERMISSION_MISSING -> {
                        fragment.activity?.let {
                            it.openAppSettings()
                        }
                        fragment.goBack()
                    }

                    OnboardingState.LOCATION_PERMISSION_MISSING, OnboardingState.COUNTRY_MARKED, OnboardingState.COUNTRY_MARK_SKIPPED, OnboardingState.UPLOADER -> {
                        val onGranted = UnlockCoroutineAction(fragment)
                        // With storage permission already held, detection starts at once;
                        // otherwise the request result arrives in the fragment's
                        // onRequestPermissionsResult, which starts detection or moves to
                        // PHOTO_PERMISSION_MISSING.
                        if (fragment.getViewModel().permissionManager.hasStoragePermission()) {
                            onGranted()
                        } else {
                            fragment.permissionChecker.requestStoragePermission(fragment)
                        }
                    }

                    else -> {}
                }
            }
            // In LOCATION_PERMISSION_MISSING, COUNTRY_MARK_SKIPPED and UPLOADER the uploader
            // prompt flag is stored as false first; every state then leaves the screen.
            1 -> {
                when (fragment.getViewModel().state.value) {
                    OnboardingState.LOCATION_PERMISSION_MISSING, OnboardingState.COUNTRY_MARK_SKIPPED, OnboardingState.UPLOADER -> {
                        fragment.getViewModel().onboardingManager.preferences.putBoolean("should_show_country_detect_uploader", false)
                    }

                    else -> {}
                }
                fragment.goBack()
            }
            else -> throw NullPointerException()
        }
    }
}
