/*
 * Names three states: enabled, disabled and loading.
 */
package app.state

enum class Status {
    ENABLED,
    DISABLED,
    LOADING
}
