/*
 * Names the credential kind: email address or phone number.
 */
package app.signuplogin.container.model

enum class SignUpLoginType {
    EMAIL,
    PHONE
}
