/*
 * Builds CloudMessagingService through Robolectric and observes its pushMessageManager's
 * pushMessages. It passes onMessageReceived a RemoteMessage made from a Bundle, and exactly one
 * PushMessageObject must come out, carrying the title and the type.
 */
package world.skratch.app.services.notification.push

import android.os.Bundle
import android.os.Looper
import app.push.messaging.PushMessageObject
import com.google.firebase.messaging.RemoteMessage
import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloudMessagingServiceTest {
    companion object {
        // the Application builds the key store before a test method runs
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun aMessageWithATitleReachesThePushMessages() {
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        val received = mutableListOf<PushMessageObject>()
        service.pushMessageManager.pushMessages.observeForever { received += it }

        // RemoteMessage treats gcm.notification. keys as the notification and plain keys such as
        // type as data.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "Power-ups")
            putString("type", "powerUps")
        }))
        // One second of looper time lets posted work reach the observer; single() then fails on
        // none or several.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("Power-ups", received.single().title)
        assertEquals("powerUps", received.single().data?.get("type"))
    }
}
