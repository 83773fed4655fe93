package app.territories.store

import app.storage.PermanentPreferences

/**
 * App cache store for territories list.
 */
class TerritoriesRepository(appSharedPreferences: PermanentPreferences) {

    /**
     * Holds the shared preferences store and adds no logic; callers read and write through it
     * directly.
     */
    val appPreferences: PermanentPreferences = appSharedPreferences

}
