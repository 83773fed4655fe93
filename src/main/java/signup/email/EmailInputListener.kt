/*
 * Callbacks for email text edits and taps on the action button.
 */
package signup.email

interface EmailInputListener {
    fun onEmailChanged(email: String?)

    fun onActionClicked()

}
