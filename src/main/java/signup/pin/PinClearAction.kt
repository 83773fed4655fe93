/*
 * A no-argument function object that clears the PIN entered in the given PinView.
 */
package signup.pin

import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinView

class PinClearAction(private val pinView: PinView): () -> Unit {
    override fun invoke() {
        pinView.clearPin()
    }
}
