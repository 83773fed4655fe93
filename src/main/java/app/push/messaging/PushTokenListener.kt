/*
 * Receives the Firebase instance-ID result; a failed task is ignored, and a successful one only
 * has its token read.
 */
package app.push.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult

object PushTokenListener : OnCompleteListener<InstanceIdResult> {
    override fun onComplete(task: Task<InstanceIdResult>) {
        if (!task.isSuccessful) {
            return
        }

        val token = task.result?.token
    }
}
