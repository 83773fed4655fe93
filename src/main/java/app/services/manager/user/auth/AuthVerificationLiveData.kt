/*
 * Exposes one writable verification holder, and the same object again as read-only LiveData for
 * observers.
 */
package app.services.manager.user.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AuthVerificationLiveData {
    val mutableVerification = MutableLiveData<AuthVerification>()

    val verification: LiveData<AuthVerification> = mutableVerification
}
