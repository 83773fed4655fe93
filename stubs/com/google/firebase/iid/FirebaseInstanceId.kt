// Stand-in for Firebase Instance ID (com.google.firebase.iid): a service that can't be had here. The id and token are
// made once per process.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor() {

    private val result = object : InstanceIdResult {
        override val id = UUID.randomUUID().toString()
        override val token = "local-$id"
    }

    val instanceId: Task<InstanceIdResult> get() = Tasks.forResult(result)

    companion object {
        private val shared by lazy { FirebaseInstanceId() }
        @JvmStatic fun getInstance() = shared
        // The app is ignored; every app shares one id.
        @JvmStatic fun getInstance(app: FirebaseApp) = shared
    }
}

interface InstanceIdResult {
    val id: String
    val token: String
}
