/*
 * Sends a sign-up or login email code through userCredentialsManager, chosen by signUpType, and
 * reports its progress through mutableEvents. SendEmailCoroutine wraps the call as a coroutine
 * block.
 */
package app.di.provider.media

import app.signuplogin.container.model.SignUpLoginMode
import app.signup.state.CredentialsEvent
import kotlinx.coroutines.CoroutineScope

suspend fun SignUpLoginCredentialsViewModel.sendEmail() {
    if (!isEmailValid()) return
    mutableEvents.value = CredentialsEvent.IdleEvent
    try {
        loginResponse =
            when (signUpType!!) {
                SignUpLoginMode.SIGN_UP -> userCredentialsManager.signupEmail(email!!)
                SignUpLoginMode.LOGIN -> userCredentialsManager.loginEmail(email!!)
            }
        mutableEvents.value = CredentialsEvent.EmailSent(email ?: "")
    } catch (e: Exception) {
        // On failure, the email check runs first, and then handleError reports the exception.
        checkEmail()
        handleError(e)
    }
}

fun SendEmailCoroutine(viewModel: SignUpLoginCredentialsViewModel): suspend CoroutineScope.() -> Unit = { viewModel.sendEmail() }
