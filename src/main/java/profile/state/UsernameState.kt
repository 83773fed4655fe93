/*
 * Progress of the username availability check: unchecked, checking, available or taken.
 */
package profile.state

sealed class UsernameState {

    object Unchecked : UsernameState()

    object Checking : UsernameState()

    object Available : UsernameState()

    object Taken : UsernameState()

}
