/*
 * Forwards events to Firebase Analytics and the Facebook app events logger, and user properties to
 * Firebase. PermanentPreferences is used to suppress repeats. Each event name is stored as a
 * boolean flag after its first send, so later sends of that name are dropped unless forceSend is
 * true. User properties and permission statuses keep their last value and are sent only when that
 * value changes.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import app.storage.PermanentPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.facebook.appevents.AppEventsLogger

class AnalyticsManager(
    app: Application,
    private val appSharedPreferences: PermanentPreferences,
) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(app)
    val crashlytics = FirebaseCrashlytics.getInstance()
    private val appEventsLogger = AppEventsLogger.newLogger(app)

    fun logEvent(
        name: String,
        params: Bundle? = null,
        forceSend: Boolean = false,
    ) {
        // For example, a first logEvent("x") sets flag x to true and sends the event. A second
        // logEvent("x") returns here, while logEvent("x", forceSend = true) still sends.
        if (appSharedPreferences.getBoolean(name, false) && !forceSend) return
        appSharedPreferences.putBoolean(name, true)
        params?.toString()
        firebaseAnalytics.logEvent(name, params)
        appEventsLogger.logEvent(name, params)
    }

    fun setUserProperty(
        property: String,
        value: String,
    ) {
        if (appSharedPreferences.getString(property) == value) return
        appSharedPreferences.putString(property, value)
        firebaseAnalytics.setUserProperty(property, value)
    }

    fun logPermissionStatus(
        eventName: String,
        isGranted: Boolean,
    ) {
        // For eventName "camera", the stored value under "camera_permission" is compared against
        // "true" or "false".
        val permissionKey = "${eventName}_permission"
        if (appSharedPreferences.getString(permissionKey) == isGranted.toString()) return
        appSharedPreferences.putString(permissionKey, isGranted.toString())
        val params = Bundle()
        params.putString("status", if (isGranted) "enabled" else "disabled")
        // forceSend is required because the event name's flag would otherwise block every status
        // change after the first.
        logEvent(eventName, params, forceSend = true)
    }
}
