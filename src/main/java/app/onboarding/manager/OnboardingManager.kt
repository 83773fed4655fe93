/*
 * Aliases OnboardingPreferences and stores an onboarding flag by key in its shared preferences.
 */
package app.onboarding.manager

typealias OnboardingManager = OnboardingPreferences

fun OnboardingPreferences.setShouldShowOnboarding(key: String, value: Boolean) = sharedPreferences.putBoolean(key, value)
