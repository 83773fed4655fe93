// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): a service that can't be had here. A value is
// the Java system property "remoteconfig.<key>" (the start command sets it), else the default a test or the app set
// with setDefaultsAsync, else "". Fetching always succeeds.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, Any>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /**
     * Always true; the SDK gives false when no newer values were activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun getString(key: String): String = System.getProperty("remoteconfig.$key") ?: defaults[key]?.toString() ?: ""

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }
        @JvmStatic fun getInstance() = shared
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 43_200L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchInterval = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
