/*
 * Lists the two login states, logged out and logged in.
 */
package app.auth.state

enum class LoginState {
    LOGGED_OUT, LOGGED_IN;
}
