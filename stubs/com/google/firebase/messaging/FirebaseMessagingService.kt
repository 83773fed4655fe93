// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: the messaging service
// can't be had here (the real one needs an initialised FirebaseApp, its component registrars from merged manifests
// and Play services). Nothing delivers messages; a test may start the service and call onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    /**
     * Never called here; FCM calls it on each new token.
     */
    open fun onNewToken(token: String) {}
}
