package app.update.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.navigation.AppVersionProvider
import app.upgrade.state.UpgradeRequirement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Repository for the Remote Config Api
 */
class RemoteConfigRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val deviceHelper: AppVersionProvider
) {
    val updateTypeData = MutableLiveData<UpgradeRequirement>()
    val updateType: LiveData<UpgradeRequirement> = updateTypeData

    init {
        updateTypeData.value = UpgradeRequirement.NOT_NEEDED

        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(UpdateTaskListener<Boolean>(this))
    }

    /**
     * Empty values are mapped to null so isNewerVersion treats a missing key as "no update".
     */
    fun getRemoteString(key: String) =
        firebaseRemoteConfig.getString(key).let { stringValue ->
            if (stringValue.isNullOrEmpty()) {
                null
            } else {
                stringValue
            }
        }

    /**
     * Versions are compared part by part as numbers, e.g. "1.10.2" is newer than "1.9.9"; missing
     * parts count as 0. An unparseable remote value becomes 0 and never counts as newer.
     */
    fun isNewerVersion(version: String?): Boolean {
        version?.let {
            val intVer = version.split(".").map { it.toIntOrNull() }
                .takeIf { parts -> parts.all { it != null } }?.filterNotNull() ?: listOf(0)
            var versionCode = listOf(0)

            try {
                // A "-suffix" is dropped first, e.g. "2.3.1-beta" becomes 2.3.1. If lookup or
                // parsing fails, versionCode stays 0 and any positive remote version counts as
                // newer.
                versionCode =
                    deviceHelper.app.packageManager.getPackageInfo(
                        deviceHelper.app.packageName,
                        0
                    ).versionName.split("-")[0].split(".").map { it.toInt() }
            } catch (e: Exception) {
            }

            if (compareVersionParts(intVer, versionCode) > 0) {
                return true
            }
        }

        return false
    }

    private fun compareVersionParts(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val cmp = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (cmp != 0) return cmp
        }
        return 0
    }
}
