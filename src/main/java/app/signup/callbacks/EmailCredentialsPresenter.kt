/*
 * Passes email input events to the fragment's view model. Each edit stores the text and starts a
 * check, and the action button launches SendEmailCoroutine in the view model's scope.
 */
package app.signup.callbacks

import androidx.lifecycle.viewModelScope
import app.di.provider.media.SendEmailCoroutine
import kotlinx.coroutines.launch
import signup.email.EmailInputListener

class EmailCredentialsPresenter(val viewModel: SignUpCredentialsFragment) : EmailInputListener {
    override fun onEmailChanged(email: String?) {
        with(viewModel.viewModelOf()) {
            this.email = email
            checkEmail()
        }
    }

    override fun onActionClicked() {
        with(viewModel.viewModelOf()) {
            viewModelScope.launch(block = SendEmailCoroutine(this))
        }
    }
}
