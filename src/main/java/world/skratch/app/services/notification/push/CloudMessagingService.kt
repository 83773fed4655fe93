/*
 * Receives push messages, turns those with a title or body into PushMessageObject values and hands
 * them to the injected PushMessageManager's source. onCreate injects the manager before it calls
 * super.onCreate. If the application cannot provide an injector, onCreate throws instead.
 */
package world.skratch.app.services.notification.push

import android.os.Bundle

import androidx.collection.ArrayMap

import app.core.util.coroutines.checkNotNullFormatted
import app.core.util.coroutines.emitDelayed
import app.push.messaging.PushMessageManager
import app.push.messaging.PushMessageObject

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.HasAndroidInjector

import javax.inject.Inject

class CloudMessagingService : FirebaseMessagingService() {

    /**
     * Set by injection in onCreate. Because it is lateinit, reading it before then throws.
     */
    @Inject
    lateinit var pushMessageManager: PushMessageManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.getNotification()?.title
        val body = remoteMessage.getNotification()?.body
        // Builds the data map from the raw bundle when it has not been filled yet
        if (remoteMessage.data == null) {
            val bundle: Bundle = remoteMessage.bundle
            val hashMap = ArrayMap<String, String>()
            // Keeps only String values and drops the reserved keys. For example,
            // {google.sent_time, from, id="5"} becomes {id="5"}.
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                if (value is String
                    && !key.startsWith("google.")
                    && !key.startsWith("gcm.")
                    && !key.equals("from")
                    && !key.equals("message_type")
                    && !key.equals("collapse_key")
                ) {
                    hashMap.put(key, value)
                }
            }
            remoteMessage.data = hashMap
        }
        val data = remoteMessage.data

        // Messages that carry only data, with neither a title nor a body, are dropped and never
        // emitted.
        if (!title.isNullOrEmpty() || !body.isNullOrEmpty()) {
            val message = PushMessageObject(title, body, data)
            pushMessageManager.pushMessageSource.emitDelayed(message)
        }
    }

    override fun onCreate() {
        val application = application
        // Without HasAndroidInjector the manager cannot be injected, so control falls through to
        // the exception below.
        if (application is HasAndroidInjector) {
            val injectorApplication = application as HasAndroidInjector
            val androidInjector = injectorApplication.androidInjector()
            checkNotNullFormatted(androidInjector, "%s.androidInjector() returned null", injectorApplication.javaClass)
            androidInjector.inject(this)
            // super.onCreate runs only after injection has succeeded.
            super.onCreate()
            return
        }

        throw RuntimeException(
            String.format(
                "%s does not implement %s",
                application.javaClass.canonicalName,
                HasAndroidInjector::class.java.canonicalName
            )
        )
    }

}
