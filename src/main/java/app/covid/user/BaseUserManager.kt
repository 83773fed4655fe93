/*
 * Tracks login state and user data over a user repository and a network handler. Construction
 * points the handler's logout action at logout, and hands the debouncer a zero-delay block that
 * posts LOGGED_IN or LOGGED_OUT depending on whether a user is stored. Logout wipes all Realm
 * data, refreshes the user live data, then posts LOGGED_OUT. updateBackendUser sends the stored
 * user's fields to the API and by default swallows errors.
 */
package app.covid.user

import androidx.lifecycle.LiveData
import app.services.manager.user.database.UserRepository
import app.auth.state.LoginState
import app.network.handler.NetworkHandler
import app.realm.manager.ClearAllTransaction
import app.data.repository.TokenRepository
import app.ui.navigation.Debouncer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import world.skratch.app.services.database.model.User
import world.skratch.app.services.network.model.UpdateUserDto

abstract class BaseUserManager(
  val userRepository: UserRepository,
  val networkHandler: NetworkHandler,
  protected val tokenRepository: TokenRepository,
  private val debounceHelper: Debouncer
) {
  val user: LiveData<User> = userRepository.user
  val userState: LiveData<LoginState> = userRepository.syncState

  init {
    networkHandler.logoutAction = {
      logout()
    }
    debounceHelper.debounce(0L) {
      if (userRepository.getUser() != null) {
        userRepository.mutableSyncState.postValue(LoginState.LOGGED_IN)
      } else {
        userRepository.mutableSyncState.postValue(LoginState.LOGGED_OUT)
      }
    }
  }

  /** The stored user; null when logged out. */
  suspend fun getUserState(): User? = userRepository.getUser()

  /**
   * The wipe is awaited before LOGGED_OUT is posted, so the state changes only after the
   * transaction has finished.
   */
  suspend fun logout() = withContext(Dispatchers.IO) {
    clearDatabases()
    userRepository.mutableSyncState.postValue(LoginState.LOGGED_OUT)
  }

  open suspend fun clearDatabases() {
    // use closes the Realm instance even when the transaction throws.
    userRepository.realmProvider.getRealm().use {
      it.executeTransaction(ClearAllTransaction)
    }
    userRepository.updateUserLiveData()
  }

  suspend fun updateBackendUser() {
    // Returns without a request when no user is stored; a null username or name is sent as an
    // empty string.
    val user = userRepository.getUser() ?: return
    val payload = UpdateUserDto(
      user.username ?: "",
      user.name ?: "",
      user.shareMapPublic,
      user.themeId,
      user.mapStyleId,
      user.landaLor,
      user.passportTerritoryCode,
      user.fromTerritoryCode,
      user.vaccinated
    )
    // Passing true means request exceptions are dropped here.
    updateBackendUser(user.id, payload, true)
  }

  open suspend fun updateBackendUser(
    userId: Long,
    payload: UpdateUserDto,
    resumeOnError: Boolean
  ) {
    try {
      networkHandler.runWithTokenRefreshing {
        networkHandler.api.updateUser(userId, payload)
      }
    } catch (e: Exception) {
      // Failures are ignored when resumeOnError is set
      if (!resumeOnError) {
        throw e
      }
    }
  }
}
