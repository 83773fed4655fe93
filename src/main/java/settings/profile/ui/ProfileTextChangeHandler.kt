/*
 * Copies text typed into the name field (mode 0) or the username field (mode 1) into the view
 * model. A change counts as an edit only when the view model already held a different non-null
 * value. For the username, such a change also schedules a debounced username check.
 */
package settings.profile.ui

import androidx.lifecycle.viewModelScope
import profile.viewmodel.CheckUsernameCoroutine

class ProfileTextChangeHandler(
    private val mode: Int,
    private val fragment: SettingsProfileFragment): (String?) -> Unit {

    override fun invoke(text: String?) {
        when(mode) {
            0 -> {
                val profileViewModel = fragment.viewModel
                // A null stored name never counts as an edit. For example, null to "Ann" gives
                // false, while "Ann" to "Anna" gives true and calls onProfileEdited.
                val isUpdated = profileViewModel.displayName?.let { it != text } ?: false
                if (isUpdated) profileViewModel.onProfileEdited()
                profileViewModel.displayName = text
            }
            1 -> {
                val viewModel = fragment.viewModel
                val isUpdated = viewModel.username?.let { it != text } ?: false
                // The username is stored on every change, including the first one from null. The
                // check is scheduled only for a real change.
                viewModel.username = text
                if (isUpdated) {
                    // Check the new username once typing has paused.
                    viewModel.debouncer.debounce(
                        400L,
                        viewModel.viewModelScope,
                        CheckUsernameCoroutine(viewModel)
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }
}
