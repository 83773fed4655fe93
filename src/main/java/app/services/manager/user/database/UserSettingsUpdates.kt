package app.services.manager.user.database

// The names UserMapThemeManager calls, on the updates of this package.
suspend fun UserRepository.updateThemeId(id: Int) = UpdateThemeCoroutine(this, id).invokeSuspend()

/**
 * A direct forward. The theme update goes through its own coroutine class.
 */
suspend fun UserRepository.updateMapStyleId(id: Int) = updateMapStyle(id)
