/*
 * Builds a version label from the settings string resource, followed by the package's version name
 * and version code in parentheses.
 */
package app.ui.navigation

import android.app.Application
import android.telephony.TelephonyManager
import world.skratch.app.R

class AppVersionProvider(
    val app: Application,
    val telephonyManager: TelephonyManager
) {
    /**
     * Any failure while reading package info yields an empty string.
     */
    fun getAppVersion(): String = try {
        val pInfo = app.packageManager.getPackageInfo(app.packageName, 0)
        "${app.getString(R.string.settings_version)} ${pInfo.versionName} (${pInfo.versionCode})"
    } catch (e: Exception) {
        "";
    }
}
