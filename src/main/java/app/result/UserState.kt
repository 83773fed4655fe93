/*
 * Session state: logged in and carrying its User, or the logged-out singleton.
 */
package app.result

import world.skratch.app.services.database.model.User

sealed class UserState {
    class LoggedIn(val user: User) : UserState()
    object LoggedOut : UserState()
}
