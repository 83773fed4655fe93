/*
 * Checks how remote-config mandatory and optional versions map to an upgrade requirement. Each
 * case sets them as system properties, builds the repository through its factory with the app's
 * version provider, idles the main looper and reads updateType.
 */
package app.update.check

import android.os.Looper
import android.telephony.TelephonyManager
import app.di.factory.FileModule
import app.di.factory.UpgradeManagerFactory
import app.ui.navigation.AppVersionProvider
import app.upgrade.state.UpgradeRequirement
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    /**
     * Clearing both properties keeps one case's values from reaching the next test.
     */
    @After
    fun clearRemoteValues() = listOf("mandatory", "optional").forEach { System.clearProperty("remoteconfig.android_${it}_updates") }

    private fun upgradeFor(mandatory: String, optional: String): UpgradeRequirement? {
        System.setProperty("remoteconfig.android_mandatory_updates", mandatory)
        System.setProperty("remoteconfig.android_optional_updates", optional)
        val app = RuntimeEnvironment.getApplication()
        val versions = AppVersionProvider(app, app.getSystemService(TelephonyManager::class.java))
        val repository = UpgradeManagerFactory(FileModule(), { FirebaseRemoteConfig.getInstance() }, { versions }).get() as RemoteConfigRepository
        // Runs the work posted to the main looper, so updateType holds its value when read.
        shadowOf(Looper.getMainLooper()).idle()
        return repository.updateType.value
    }

    @Test
    fun remoteVersionsAboveTheAppsDecideTheUpgrade() {
        // the app is version 1.0
        assertEquals(UpgradeRequirement.MANDATORY, upgradeFor("2.0", "3.0"))
        // A mandatory version equal to the app's does not force an upgrade, while an optional one
        // above it gives OPTIONAL.
        assertEquals(UpgradeRequirement.OPTIONAL, upgradeFor("1.0", "1.1"))
        // An empty mandatory value and an optional version below the app's give NOT_NEEDED.
        assertEquals(UpgradeRequirement.NOT_NEEDED, upgradeFor("", "0.9"))
        assertEquals(UpgradeRequirement.NOT_NEEDED, upgradeFor("", "0.12")) // part by part, 0.12 is below 1.0
    }
}
