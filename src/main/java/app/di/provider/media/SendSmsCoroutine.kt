/*
 * Requests a sign-up or login SMS code for phoneNumber and countryCode, chosen by signUpType, and
 * publishes events through mutableEvents. SendSmsCoroutine wraps the call as a coroutine block.
 */
package app.di.provider.media

import app.signuplogin.container.model.SignUpLoginMode
import app.signup.state.CredentialsEvent
import kotlinx.coroutines.CoroutineScope

suspend fun SignUpLoginCredentialsViewModel.sendSms() {
    if (!isPhoneValid()) return
    // This is read before PhoneRetry overwrites the event, so a failure can still tell whether the
    // phone had been validated.
    val validated = mutableEvents.value is CredentialsEvent.PhoneValidated
    mutableEvents.value = CredentialsEvent.PhoneRetry
    try {
        loginResponse =
            when (signUpType!!) {
                SignUpLoginMode.SIGN_UP -> userCredentialsManager.signupSms(phoneNumber!!, countryCode!!)
                SignUpLoginMode.LOGIN -> userCredentialsManager.loginSms(phoneNumber!!, countryCode!!)
            }
        emitSmsSent()
    } catch (e: Exception) {
        handleError(e)
        if (validated) checkPhone() else emitSmsSent()
    }
}

fun SendSmsCoroutine(viewModel: SignUpLoginCredentialsViewModel): suspend CoroutineScope.() -> Unit = { viewModel.sendSms() }
