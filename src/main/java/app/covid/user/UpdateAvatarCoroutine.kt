package app.covid.user

import d0.c0_2

/**
 * Uploads the avatar for the given user id through the shared network API.
 */
suspend fun UserCredentialsManager.updateAvatarCoroutine(
    file: c0_2.c,
    userId: Long
) = networkHandler.api.uploadAvatar(
    id = userId,
    file = file
)
