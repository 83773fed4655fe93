/*
 * Handles the signed-in user's account against the backend: email or SMS login and signup, PIN
 * verification, profile and avatar updates, account deletion and wiping local data. Every API call
 * is wrapped in networkHandler.runWithTokenRefreshing, and the login and verify methods turn
 * certain HTTP status codes into signup error types built with the Application. verifyPin takes
 * the LoginResponseDto returned by a login or signup call and stores the refresh token it gets
 * back. Profile updates change the local user record first, then push the record to the backend,
 * then upload any avatar file.
 */
package app.covid.user

import android.app.Application
import app.util.isHttpError
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import app.ui.navigation.GlideClearCacheJob
import app.analytics.AnalyticsManager
import app.services.manager.user.database.UpdateShareMapCoroutine
import app.services.manager.user.database.UpdateUserAvatarCoroutine
import app.services.manager.user.database.UserRepository
import app.services.manager.user.database.saveUser
import app.auth.signup.error.AccountNotExistsEmailError
import app.auth.signup.error.AccountNotExistsPhoneError
import app.auth.signup.error.EmailSignupError
import app.auth.signup.error.LinkSignupError
import app.auth.signup.error.SignupException
import app.auth.signup.error.SmsLimitError
import app.auth.state.LoginState
import app.network.handler.FileDownloadHandler
import app.network.handler.NetworkHandler
import world.skratch.app.services.network.model.CheckUsernameReqDto
import world.skratch.app.services.network.model.LoginEmailReqDto
import world.skratch.app.services.network.model.LoginResponseDto
import world.skratch.app.services.network.model.LoginSmsReqDto
import world.skratch.app.services.network.model.UpdateUserDto
import world.skratch.app.services.network.model.VerifyRequestDto
import app.files.CacheFileManager
import app.storage.PreferenceStore
import app.data.repository.TokenRepository
import java.io.File

/**
 * The first four constructor arguments only pass through to BaseUserManager; the remaining ones
 * are used by this class alone.
 */
open class UserCredentialsManager(
    userRepository: UserRepository,
    networkHandler: NetworkHandler,
    tokenRepository: TokenRepository,
    debounceHelper: Debouncer,
    private val app: Application,
    private val fileDownloadHandler: FileDownloadHandler,
    private val appFileProvider: CacheFileManager,
    private val userSessionSharedPreferences: PreferenceStore,
    private val glideHelper: GlideCacheHelper,
    private val analyticsManager: AnalyticsManager
) : BaseUserManager(
    userRepository, networkHandler, tokenRepository, debounceHelper
) {

    override suspend fun clearDatabases() {
        // Base cleanup runs first, then everything under the app directory, the session
        // preferences and the Glide cache are removed.
        super.clearDatabases()

        appFileProvider.getAppDirectory().deleteRecursively()
        userSessionSharedPreferences.clear()
        GlideClearCacheJob(glideHelper).clearCache()
    }

    suspend fun deleteUser() {
        try {
            // The !! throws if no user is stored locally; that exception, like any failure of the
            // delete request, ends up in the empty catch below.
            networkHandler.runWithTokenRefreshing {
                val user = userRepository.getUser()!!
                networkHandler.api.deleteUser(user.id)
            }
            // Reached only when the delete call returned normally, so a failed deletion leaves the
            // session logged in and reports nothing to the caller.
            logout()
        } catch (ignored: Exception) {
        }
    }

    suspend fun downloadUserDetails(userId: Long) {
        val dto = networkHandler.runWithTokenRefreshing { networkHandler.api.getUser(userId) }
        // The avatar is downloaded only when the response has a URL, into a cache file created
        // from the user id; otherwise avatarPath is null when the user is saved.
        val avatarPath = dto.avatar?.let { url ->
            val cacheFile = appFileProvider.createCacheFile(dto.id)
            return@let fileDownloadHandler.downloadFile(url, cacheFile)
        }
        userRepository.saveUser(dto, avatarPath)
        // postValue is used to publish LOGGED_IN, and it happens only after the user record has
        // been saved.
        userRepository.mutableSyncState.postValue(LoginState.LOGGED_IN)
    }

    suspend fun isUsernameTaken(username: String): Boolean {
        val currentUser = user.value
        // An unchanged username returns false without a request, so re-submitting your own name is
        // never reported as taken. A null current user never matches here and always goes to the
        // server.
        if (username == currentUser?.username) return false

        return networkHandler.runWithTokenRefreshing {
            networkHandler.api.checkUsername(CheckUsernameReqDto(username)).usernameTaken
        }
    }

    suspend fun loginEmail(email: String): LoginResponseDto {
        try {
            return networkHandler.runWithTokenRefreshing {
                networkHandler.api.loginWithEmail(LoginEmailReqDto(email))
            }
        } catch (exception: Exception) {
            // A 400 becomes EmailSignupError and a 404 becomes AccountNotExistsEmailError; any
            // other exception is rethrown unchanged.
            when {
                exception.isHttpError(400) -> {
                    throw EmailSignupError(app)
                }
                exception.isHttpError(404) -> {
                    throw AccountNotExistsEmailError(app)
                }
                else -> {
                    throw exception
                }
            }
        }
    }

    suspend fun loginSms(phone: String, locale: String): LoginResponseDto {
        try {
            return networkHandler.runWithTokenRefreshing {
                networkHandler.api.loginWithSms(LoginSmsReqDto(number = phone, country = locale))
            }
        } catch (exception: Exception) {
            // For SMS, a 400 is reported as SmsLimitError and a 404 as AccountNotExistsPhoneError.
            when {
                exception.isHttpError(400) -> {
                    throw SmsLimitError(app)
                }
                exception.isHttpError(404) -> {
                    throw AccountNotExistsPhoneError(app)
                }
                else -> {
                    throw exception
                }
            }
        }
    }

    suspend fun signupEmail(email: String): LoginResponseDto {
        // Signup has no error mapping, so HTTP failures reach the caller as raw exceptions.
        return networkHandler.runWithTokenRefreshing {
            networkHandler.api.signupWithEmail(LoginEmailReqDto(email))
        }
    }

    suspend fun signupSms(phone: String, locale: String): LoginResponseDto {
        return networkHandler.runWithTokenRefreshing {
            networkHandler.api.signupWithSms(LoginSmsReqDto(number = phone, country = locale))
        }
    }

    suspend fun updateUser(
        userId: Long,
        fullName: String,
        username: String,
        tmpFile: String?
    ) {
        // update enabled fields
        val currentAvatarPath = UpdateUserAvatarCoroutine(userRepository, tmpFile,
            userId,
            fullName,
            username).invokeSuspend()

        // Read after the avatar step so the payload reflects the record as that step left it.
        // shareMapPublic falls back to true when no user is stored.
        val currentUser = userRepository.getUser()

        // update user info
        updateBackendUser(
            userId = userId,
            payload = UpdateUserDto(
                username = username,
                name = fullName,
                shareMapPublic = currentUser?.shareMapPublic ?: true,
            ),
            resumeOnError = false
        )

        // upload avatar
        currentAvatarPath?.let {
            val tmpAvatarPath = File(it)
            val requestFile = tmpAvatarPath.asRequestBody()
            // The multipart field is named "file" and carries the file's own name as its filename.
            val body = MultipartBody.Part.createFormData("file",
                tmpAvatarPath.name,
                requestFile)
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.uploadAvatar(userId, body)
            }
        }
    }

    suspend fun updateUser(shareMapPublic: Boolean) {
        // The local share-map flag is changed before updateBackendUser runs with its default
        // arguments.
        UpdateShareMapCoroutine(userRepository, shareMapPublic).invokeSuspend()
        updateBackendUser()
    }

    suspend fun verifyPin(emailDto: LoginResponseDto, pin: String, deviceId: String?) {
        try {
            networkHandler.runWithTokenRefreshing {
                // A non-null deviceId is sent in place of the verification hash from the login or
                // signup response.
                val dto = networkHandler.api.verify(VerifyRequestDto(deviceId
                    ?: emailDto.verificationHash, pin))
                tokenRepository.saveRefreshToken(dto.refreshToken)
            }
            // Logged only when verification succeeded and the refresh token was saved.
            analyticsManager.logEvent("first_verified")
        } catch (exception: Exception) {
            // On a 403, a null deviceId raises SignupException and a non-null one raises
            // LinkSignupError. Every other failure is rethrown unchanged.
            if (exception.isHttpError(403)) {
                if (deviceId == null) {
                    throw SignupException()
                } else {
                    throw LinkSignupError(app)
                }
            }
            throw exception
        }
    }
}
