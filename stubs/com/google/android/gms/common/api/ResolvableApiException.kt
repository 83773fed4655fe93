// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException (Play services is a
// device service that can't be had here; the location settings stand-in never fails, so nothing throws it).
package com.google.android.gms.common.api

import android.app.Activity

class ResolvableApiException(message: String) : Exception(message) {
    /**
     * Does nothing, unlike Play services, which starts the resolution.
     */
    fun startResolutionForResult(activity: Activity, requestCode: Int) {}
}
