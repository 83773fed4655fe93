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
     * Versions are compared by stripping dots, e.g. "1.10.2" becomes 1102 and "1.9.9" becomes 199,
     * so differing part widths can misorder. An unparseable remote value becomes 0 and never
     * counts as newer.
     */
    fun isNewerVersion(version: String?): Boolean {
        version?.let {
            val intVer = version.replace(".", "").toIntOrNull() ?: 0
            var versionCode = 0

            try {
                // A "-suffix" is dropped first, e.g. "2.3.1-beta" becomes 231. If lookup or
                // parsing fails, versionCode stays 0 and any positive remote version counts as
                // newer.
                versionCode =
                    deviceHelper.app.packageManager.getPackageInfo(
                        deviceHelper.app.packageName,
                        0
                    ).versionName.split("-")[0].replace(".", "").toInt()
            } catch (e: Exception) {
            }

            if (intVer > versionCode) {
                return true
            }
        }

        return false
    }
}
