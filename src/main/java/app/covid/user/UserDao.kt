package app.covid.user

import app.services.manager.user.database.UserRepository

/** The stored user's repository, as callers name it. */
val BaseUserManager.userDao: UserRepository get() = userRepository

/**
 * Same as getUser, under the name callers use.
 */
suspend fun UserRepository.getCurrentUser() = getUser()
