package app.util

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancelChildren

/**
 * Non-LifecycleOwner activities are ignored. Only children are cancelled, so the scope still
 * accepts new launches.
 */
object CoroutineUtils {
    /** Cancels the work running in the activity's lifecycle scope. */
    fun cancelScope(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycleScope?.coroutineContext?.cancelChildren()
    }
}
