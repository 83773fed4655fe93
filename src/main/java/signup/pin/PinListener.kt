/*
 * Callbacks for a resend request and for a fully entered PIN.
 */
package signup.pin

interface PinListener {
    fun onResendClicked()

    fun onPinCompleted(pin: String)
}
