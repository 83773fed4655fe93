package app.onboarding.manager

import app.storage.PreferenceStore

/**
 * Holds the store next to an in-memory flag; demoMarked starts false.
 */
class OnboardingPreferences(val sharedPreferences: PreferenceStore) {

    var demoMarked : Boolean = false
}
