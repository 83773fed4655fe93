package app.powerups.settings.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.revenuecat.purchases.Purchases
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R

@RunWith(RobolectricTestRunner::class)
class PowerUpSettingsFragmentTest {

    @After
    fun forgetRecordedPurchases() =
        (Purchases::class.java.getDeclaredField("transactions").apply { isAccessible = true }.get(Purchases.sharedInstance) as MutableList<*>).clear()

    @Test
    fun showsThePricesUnpaidAPurchaseEndsCancelledAndARestoredPurchaseUnlocks() {
        AndroidKeyStoreStandIn.install()
        // The app theme is applied before setup runs the activity's lifecycle.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = PowerUpSettingsFragment()
        // commitNow attaches the fragment at once, so its binding is available below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val themes = fragment.binding.puCardTheme
        fun price(card: View) = card.findViewById<TextView>(R.id.tvPuRcPrice).text.toString()
        fun unlocked(card: View) = card.findViewById<View>(R.id.layoutPuRcEnabled).visibility == View.VISIBLE

        assertEquals(listOf("$1.99", "$1.99"), listOf(price(fragment.binding.puCardIxraNia), price(themes)))
        // The bundle label is the unlock-all string, a space, and the bundle price.
        assertEquals("${activity.getString(R.string.pu_unlock_all)} $2.99", fragment.binding.btnUnlockBundle.findViewById<TextView>(R.id.tvPuUnlockBoth).text)

        themes.findViewById<View>(R.id.btnPuScUnlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With nothing recorded the purchase ends cancelled: the card stays locked and no product
        // id is left selected.
        assertEquals(false, unlocked(themes))
        assertEquals(null, fragment.viewModel.manager.selectedProductId)

        Purchases.sharedInstance.recordPurchaseForTest("world.skratch.map_themes")
        // The restore picks up the purchase recorded just above.
        fragment.viewModel.manager.restorePurchases()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the themes card unlocks; the other card stays locked.
        assertEquals(listOf(true, false), listOf(unlocked(themes), unlocked(fragment.binding.puCardIxraNia)))
    }
}
