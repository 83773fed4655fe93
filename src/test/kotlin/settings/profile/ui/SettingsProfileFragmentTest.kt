/*
 * Hosts SettingsProfileFragment alone in a themed AppCompatActivity and calls its onActivityResult
 * directly with RESULT_OK and a content URI, as a gallery pick would return. The next activity
 * that Robolectric records as started must be CropImageActivity.
 */
package settings.profile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R

@RunWith(RobolectricTestRunner::class)
class SettingsProfileFragmentTest {

    @Test
    fun aPictureFromTheGalleryOpensTheCrop() {
        AndroidKeyStoreStandIn.install()
        // setTheme runs on the activity before setup() creates it, so the views inflate under
        // AppTheme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = SettingsProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.onActivityResult(101, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/1")))
        assertEquals(CropImageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
