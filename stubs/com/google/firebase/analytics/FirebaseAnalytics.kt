// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): a service that can't be had here.
// It keeps the events logged and the user properties set, for tests to read.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    val loggedEvents = ArrayList<Pair<String, Bundle?>>()
    val userProperties = HashMap<String, String?>()

    /**
     * Names go unchecked here, unlike the SDK.
     */
    fun logEvent(name: String, params: Bundle?) { loggedEvents.add(name to params) }
    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }

    companion object {
        private val shared by lazy { FirebaseAnalytics() }
        @JvmStatic fun getInstance(context: Context) = shared
    }
}
