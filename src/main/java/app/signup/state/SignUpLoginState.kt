/*
 * Screen states: nothing shown, or an error with a title and a message.
 */
package app.signup.state

sealed class SignUpLoginState {
    object EmptyState : SignUpLoginState()
    class ErrorState(val title : String, val message : String) : SignUpLoginState()
}
