/*
 * States of the profile form: idle, saving, saved, or a validity result.
 */
package profile.state

sealed class SettingsProfileState {

    object Idle : SettingsProfileState()

    object Saving : SettingsProfileState()

    object Saved : SettingsProfileState()

    class CredentialsState(val valid: Boolean) : SettingsProfileState()

}
