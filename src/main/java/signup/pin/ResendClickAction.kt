/*
 * Function object that fires the timeout view's resend callback and does nothing while that
 * callback is unset.
 */
package signup.pin

import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinTimeoutView

class ResendClickAction(private val owner: PinTimeoutView): () -> Unit {
    override fun invoke() {
        owner.onResendClicked?.invoke()
    }
}
