/*
 * Two screen states, logged in or logged out, each carrying a showPrompt flag.
 */
package app.scenes.main.state

sealed class MainState {

    class LoggedIn(val showPrompt: Boolean) : MainState()

    class LoggedOut(val showPrompt: Boolean) : MainState()
}
