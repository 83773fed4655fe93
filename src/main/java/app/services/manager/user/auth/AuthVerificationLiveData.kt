package app.services.manager.user.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AuthVerificationLiveData {
    /**
     * Kept private so only this class can post values.
     */
    private val mutableVerification = MutableLiveData<AuthVerification>()

    val verification: LiveData<AuthVerification> = mutableVerification
}
