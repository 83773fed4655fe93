/*
 * Uploads an avatar part for the given user through the network handler's API.
 */
package app.covid.user

import okhttp3.MultipartBody

suspend fun UserCredentialsManager.updateAvatarCoroutine(
    file: MultipartBody.Part,
    userId: Long
) = networkHandler.api.uploadAvatar(
    userId = userId,
    userMedia = file
)
