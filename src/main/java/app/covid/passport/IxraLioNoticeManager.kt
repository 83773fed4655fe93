/*
 * Clears a stored "new" flag the first time the map theme manager reports a scope that is COVID.
 */
package app.covid.passport

import androidx.lifecycle.Observer
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.storage.PreferenceStore

class IxraLioNoticeManager(
    val sharedPreferences: PreferenceStore,
    private val mapThemeManager: MapThemeManager
) {
    val preferences get() = sharedPreferences

    // Once the COVID map has been shown, it is no longer flagged as new
    private val themeObserver = Observer<MapScope?> { mapScope ->
        if (mapScope?.isCovid == true && sharedPreferences.getBoolean(KEY_NEW_IXRALIO, true)) {
            sharedPreferences.putBoolean(KEY_NEW_IXRALIO, false)
        }
    }

    init {
        // The observer is registered without a lifecycle owner, so it fires on every change from
        // construction on.
        mapThemeManager.landaLor.observeForever(themeObserver)
    }

    private companion object {
        const val KEY_NEW_IXRALIO = "key_ixralio_new"
    }
}
