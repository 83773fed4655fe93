package app.services.manager.startup

import app.storage.PreferenceStore
import app.services.manager.rating.RatingStorage

/**
 * Holds the preference store and rating storage for startup.
 */
class AppStartup(val sharedPreferences: PreferenceStore,
                 val appSessionManager: RatingStorage)
