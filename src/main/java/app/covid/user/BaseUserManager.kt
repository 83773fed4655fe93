package app.covid.user

import androidx.lifecycle.LiveData
import app.services.manager.user.database.UserRepository
import app.auth.state.LoginState
import app.network.handler.NetworkHandler
import app.services.storage.token.TokenRepository
import app.ui.navigation.Debouncer
import kotlinx.coroutines.withContext
import u.a.i0
import world.skratch.app.services.database.model.User
import world.skratch.app.services.network.model.UpdateUserDto

abstract class BaseUserManager(
  private val userRepository: UserRepository,
  private val networkHandler: NetworkHandler,
  private val tokenRepository: TokenRepository,
  private val debounceHelper: Debouncer
) {
  val user: LiveData<User> = userRepository.user
  val userState: LiveData<LoginState> = userRepository.syncState

  init {
    networkHandler.logoutAction = {
      logout()
    }
    // The first login state is set inside the debounced block, not directly in the constructor:
    // LOGGED_IN if a stored user exists, otherwise LOGGED_OUT.
    debounceHelper.debounce(0L) {
      if (userRepository.getUser() != null) {
        userRepository.mutableSyncState.k(LoginState.LOGGED_IN)
      } else {
        userRepository.mutableSyncState.k(LoginState.LOGGED_OUT)
      }
    }
  }

  suspend fun logout() = withContext(i0.b_3) {
    setupUser()
    userRepository.mutableSyncState.k(LoginState.LOGGED_OUT)
  }

  open suspend fun setupUser() {
    // use closes the realm even if the block throws.
    userRepository.realmProvider.getRealm().use {
      it.x {
      }
    }
    userRepository.updateUserLiveData()
  }

  suspend fun updateBackendUser() {
    // Without a stored user no request is sent.
    val user = userRepository.getUser() ?: return
    // Null username and name are sent as empty strings.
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
    // Errors from this background sync are swallowed.
    updateBackendUser(user.id, payload, true)
  }

  open suspend fun updateBackendUser(
    userId: Long,
    payload: UpdateUserDto,
    resumeOnError: Boolean
  ) {
    // Only Exception is caught, so other Throwables always propagate.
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
