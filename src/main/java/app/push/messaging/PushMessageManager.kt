/*
 * Exposes push messages as LiveData fed through the public pushMessageSource, and on construction
 * asks Firebase for the instance ID, passing the result to PushTokenListener.
 */
package app.push.messaging

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

class PushMessageManager {
    val pushMessageSource = MutableLiveData<PushMessageObject>()
    val pushMessages = pushMessageSource as LiveData<PushMessageObject>

    init {
        val instance = FirebaseInstanceId.getInstance(FirebaseApp.getInstance())

        instance.instanceId.addOnCompleteListener(PushTokenListener)
    }

    /**
     * A null intent gives false; a missing "type" extra matches only a null type.
     */
    fun isMessageOfType(intent: Intent?, type: String?) = intent?.let { it.getStringExtra("type") == type } ?: false
}
