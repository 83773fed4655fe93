/*
 * Lists the steps and outcomes of the onboarding flow that the unlock view model publishes.
 */
package app.onboarding.state

enum class OnboardingState {
    COUNTRY_UNLOCKED,
    DETECTING,
    MAP_READY,
    DETECT_EMPTY,
    LOCATION_PERMISSION_MISSING,
    PHOTO_PERMISSION_MISSING,
    UPLOADER,
    COUNTRY_MARKED,
    COUNTRY_MARK_SKIPPED,
    PERSONALIZE_COMPLETE
}
