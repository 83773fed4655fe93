/*
 * Handles the PIN step. Resend launches the send coroutine that matches the current type again,
 * and a completed PIN is submitted with no hash.
 */
package app.signup.callbacks

import androidx.lifecycle.viewModelScope
import app.di.provider.media.SendSmsCoroutine
import app.di.provider.media.SendEmailCoroutine
import app.signuplogin.container.model.SignUpLoginType
import kotlinx.coroutines.launch
import signup.pin.PinListener

class PinCredentialsPresenter(val viewModel: SignUpCredentialsFragment) : PinListener {

    override fun onResendClicked() {
        with(viewModel.viewModelOf()) {
            // Any type other than EMAIL, null included, resends by SMS.
            viewModelScope.launch(block = if (signUpLoginType == SignUpLoginType.EMAIL) SendEmailCoroutine(this) else SendSmsCoroutine(this))
        }
    }

    override fun onPinCompleted(pin: String) {
        viewModel.viewModelOf()
                .onPinTyped(pin)
    }
}
