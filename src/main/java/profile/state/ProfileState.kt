/*
 * Profile screen state that carries an error's title and message for display.
 */
package profile.state

sealed class ProfileState {

    class ErrorState(val title: String, val message: String) : ProfileState()

}
