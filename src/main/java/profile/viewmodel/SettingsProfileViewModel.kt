/*
 * Keeps the profile form (display name, username, avatar) in mutable fields that the UI sets, and
 * publishes form, username and error states through LiveData. validateCredentials combines the
 * length rules with the username check result into a CredentialsState, and updateUser saves
 * through UserCredentialsManager only when that state is valid. checkUsername runs a debounced
 * availability lookup whose outcome feeds back into validation. setup supplies userId and
 * hasAccount, and updateUser needs userId; without it the save fails and is reported as an error.
 */
package profile.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.covid.user.getCurrentUser
import app.covid.user.userDao
import app.errors.toAppException
import app.files.CacheFileManager
import app.ui.navigation.Debouncer
import kotlinx.coroutines.launch
import onboarding.empty.Placeholder
import profile.state.ProfileState
import profile.state.SettingsProfileState
import profile.state.UsernameState
import world.skratch.app.services.database.model.User
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

class SettingsProfileViewModel @Inject constructor(
    private val app: Application,
    private val validator: Placeholder,
    val fileProvider: CacheFileManager,
    private val userManager: UserCredentialsManager,
    private val debounceHelper: Debouncer,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Each private MutableLiveData is exposed read-only through its Live counterpart, and each
     * counterpart is assigned in init.
     */
    val credentialsStateLive: LiveData<SettingsProfileState>
    private val credentialsState = MutableLiveData<SettingsProfileState>()

    val usernameStateLive: LiveData<UsernameState>
    private val usernameState = MutableLiveData<UsernameState>()

    val errorEventsLive: LiveData<ProfileState>
    /**
     * Has no initial value, so observers receive nothing until the first error.
     */
    private val errorEvents = MutableLiveData<ProfileState>()

    var userId : Long? = null
    /**
     * Set true by setup only when it is called with a non-null id; onCleared and updateUser branch
     * on it.
     */
    var hasAccount : Boolean = false
    var displayName: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    /**
     * Delegates to avatarUrl, so reads and writes of either name hit the same value.
     */
    var avatarPath: String? by this::avatarUrl
    val debouncer: Debouncer get() = debounceHelper

    fun onProfileEdited() = validateCredentials()

    /**
     * Unchecked counts as passing in validateCredentials, so a form with valid lengths validates
     * before any username check has run.
     */
    init {
        credentialsStateLive = credentialsState
        credentialsState.value = SettingsProfileState.Idle
        usernameStateLive = usernameState
        usernameState.value = UsernameState.Unchecked
        errorEventsLive = errorEvents
    }

    /**
     * When an account exists and the form never reached Saved, clearDatabases is queued through
     * the debouncer with a 0L delay.
     */
    override fun onCleared() {
        val isSaved = credentialsStateLive.value is SettingsProfileState.Saved
        if(hasAccount && !isSaved) {
            debounceHelper.debounce(0L) {
                userManager.clearDatabases()
            }
        }
    }

    /**
     * Example: displayName "Al", username "bob" and Available give CredentialsState(true);
     * displayName "A" gives false.
     */
    fun validateCredentials() {
        // A null name counts as length 0 and fails.
        val isNameValid = (displayName?.length ?: 0) >= 2
        val isUserValid = isUsernameValid()
        // The form passes only when the username state is Available or Unchecked; Checking and
        // Taken block it.
        val isUsernameChecked = usernameState.value is UsernameState.Available ||
                usernameState.value is UsernameState.Unchecked
        val isFormValid = isNameValid && isUserValid && isUsernameChecked
        credentialsState.value = SettingsProfileState.CredentialsState(isFormValid)
    }

    fun createTempImageFile() {
        fileProvider.cacheDir = File.createTempFile(
            UUID.randomUUID().toString(),
            ".jpg",
            fileProvider.context.cacheDir
        )
    }

    /**
     * Uses the same two-character minimum as the display name; null fails.
     */
    fun isUsernameValid(): Boolean = (username?.length ?: 0) >= 2

    private fun showError(exception: Exception) {
        val error = exception.toAppException(app)
        errorEvents.value = ProfileState.ErrorState(error.title, error.details)
    }

    fun updateUser() {
        val state = credentialsStateLive.value
        // Idle, Saving, Saved or an invalid result returns early, so a second call while Saving
        // does not start another save.
        if (state !is SettingsProfileState.CredentialsState || !state.valid) return
        credentialsState.value = SettingsProfileState.Saving
        viewModelScope.launch {
            try {
                // A null userId, displayName or username throws here and is caught below; a null
                // or empty avatarUrl is passed as a null tmpFile.
                userManager.updateUser(
                    userId = userId!!,
                    fullName = displayName!!,
                    username = username!!,
                    tmpFile = avatarUrl.takeIf { it?.isNotEmpty() == true },
                )
                if (hasAccount) {
                    userManager.downloadUserDetails(userId!!)
                    analyticsManager.logEvent("first_account")
                }
                credentialsState.value = SettingsProfileState.Saved
            } catch (e: Exception) {
                showError(e)
                validateCredentials()
            }
        }
    }

    fun checkUsername() {
        debounceHelper.debounce {
            // Checking fails validation until the lookup finishes, and the finally block
            // revalidates with the outcome.
            usernameState.value = UsernameState.Checking
            try {
                // A name that is too short goes back to Unchecked without any lookup.
                if (!isUsernameValid()) {
                    usernameState.value = UsernameState.Unchecked
                } else {
                    val isTaken = userManager.isUsernameTaken(username!!)
                    // A true result from isUsernameTaken maps to Taken and false maps to
                    // Available.
                    usernameState.value = if (isTaken) {
                        UsernameState.Taken
                    } else {
                        UsernameState.Available
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is not reported as an error
            } catch (e: Exception) {
                showError(e)
                // Unchecked counts as passing, so a failed lookup does not block the form on its
                // own.
                usernameState.value = UsernameState.Unchecked
            } finally {
                validateCredentials()
            }
        }
    }

    /**
     * Emits the current user, which may be null, and seeds avatarUrl only if it has not been set
     * yet.
     */
    fun getUser(): LiveData<User?> = liveData {
        val currentUser = userManager.userDao.getCurrentUser()
        if (avatarUrl == null) {
            val currentAvatar = currentUser?.avatar ?: ""
            if (avatarUrl?.takeIf { it != currentAvatar } != null) {
                validateCredentials()
            }
            // When the user has no avatar, the empty string is stored, and updateUser later turns
            // it into a null tmpFile.
            avatarUrl = currentAvatar
        }
        emit(currentUser)
    }

    /**
     * The fields are assigned inside a launched coroutine; without an id, the current user's id is
     * looked up and hasAccount becomes false.
     */
    fun setup(userId: Long?) {
        viewModelScope.launch {
            if (userId != null) {
                this@SettingsProfileViewModel.userId = userId
                this@SettingsProfileViewModel.hasAccount = userId != null
            } else {
                this@SettingsProfileViewModel.userId = userManager.userDao.getCurrentUser()?.id
                this@SettingsProfileViewModel.hasAccount = userId != null
            }
        }
    }

}
