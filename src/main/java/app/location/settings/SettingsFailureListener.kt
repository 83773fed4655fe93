package app.location.settings

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

class SettingsFailureListener(
    /** Callback that is called with the exception when the check fails with a resolvable exception */
    private val callback: (ResolvableApiException?) -> Unit
) : OnFailureListener {

    // region misc

    override fun onFailure(ex: Exception) {
        // Failures that are not resolvable are dropped, so the callback is never invoked for them.
        if (ex is ResolvableApiException) callback(ex)
    }

    // endregion
}
