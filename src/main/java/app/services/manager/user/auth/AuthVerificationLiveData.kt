package app.services.manager.user.auth

import androidx.lifecycle.LiveData
import y.q.z_2

class AuthVerificationLiveData {
    /**
     * Kept private so only this class can post values.
     */
    private val mutableVerification = z_2<AuthVerification>()

    val verification: LiveData<AuthVerification> = mutableVerification
}
