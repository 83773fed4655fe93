/*
 * Wraps a PreferenceStore with onboarding flags; the two stored flags read as true when never
 * written, while demoMarked and isStarted live only in this instance.
 */
package app.onboarding.manager

import app.storage.PreferenceStore

class OnboardingPreferences(val sharedPreferences: PreferenceStore) {

    var demoMarked : Boolean = false
    var isStarted = false
    val preferences: PreferenceStore get() = sharedPreferences
    var shouldShowCountryDetectAndUploaderOnActivity: Boolean
        get() = sharedPreferences.getBoolean("should_show_country_detect_uploader", true)
        set(value) = sharedPreferences.putBoolean("should_show_country_detect_uploader", value)

    fun shouldShowLocationPermissionPanel() = sharedPreferences.getBoolean("should_show_location_permission_panel", true)
}
