/*
 * Hosts ExploreDetailsPlaceholderFragment in a bare AppCompatActivity with an ExploreTabItem
 * argument and checks that its icon view received a drawable.
 */
package explore.details.placeholder

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

@RunWith(RobolectricTestRunner::class)
class ExploreDetailsPlaceholderFragmentTest {

    @Test
    fun showsTheIconOfItsTab() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The app theme is set on the activity before setup runs onCreate, because AppCompat views
        // need an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = ExploreDetailsPlaceholderFragment().apply {
            arguments = Bundle().apply {
                // The fragment reads its tab item under this key, and the item's drawable is what
                // the assert expects to find in the icon.
                putSerializable("key_explore_item", ExploreTabItem("health", R.drawable.ic_visited, "Health", false))
            }
        }
        // commitNow attaches the fragment and creates its view at once, so binding is ready for
        // the assert.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertNotNull(fragment.binding.imgIcon.drawable)
    }
}
