/*
 * Chooses between signing a user up and logging in.
 */
package app.signuplogin.container.model

enum class SignUpLoginMode {
    SIGN_UP,
    LOGIN
}
