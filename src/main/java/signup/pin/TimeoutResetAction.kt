/*
 * Function object that calls showProgress(true) on the given timeout view each time it is invoked.
 */
package signup.pin

import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinTimeoutView

class TimeoutResetAction(private val timeoutView: PinTimeoutView): () -> Unit {

    override fun invoke() {
        timeoutView.showProgress(true)
    }
}
