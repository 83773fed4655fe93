package app.services.manager.startup

import app.storage.PreferenceStore
import app.services.manager.rating.RatingStorage

/**
 * Holds the preference store and rating storage for startup.
 */
class AppStartup(val sharedPreferences: PreferenceStore,
                 val appSessionManager: RatingStorage) {

    /** The rating modal is asked for once, from the third app opening on. */
    fun shouldShowModal(): Boolean =
        !sharedPreferences.getBoolean("rating_key_modal_shown", false) && appSessionManager.getOpeningCount() >= 3

    fun onRatingModalShown() = sharedPreferences.putBoolean("rating_key_modal_shown", true)
}
