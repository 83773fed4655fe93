package app.location.settings

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

class SettingsSuccessListener<TResult>(
    /** Callback that is called with null when the location settings check succeeds */
    private val callback: (ResolvableApiException?) -> Unit
) : OnSuccessListener<TResult> {

    // region misc

    override fun onSuccess(success: TResult) {
        // The cast throws if the task result is not a LocationSettingsResponse.
        val response = success as LocationSettingsResponse
        // Null tells the callback that the settings check passed.
        callback(null)
    }

    // endregion
}
