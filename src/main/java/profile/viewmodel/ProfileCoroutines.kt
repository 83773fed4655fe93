package profile.viewmodel

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import world.skratch.app.services.database.model.User

/** Screen start: picks the user to edit (the given id or the current user). */
fun SetupCoroutine(viewModel: SettingsProfileViewModel, userId: Long?): suspend CoroutineScope.() -> Unit =
    { viewModel.setup(userId) }

/** Emits the user the form starts from. */
fun LoadUserCoroutine(viewModel: SettingsProfileViewModel): suspend LiveDataScope<User?>.() -> Unit =
    { emitSource(viewModel.getUser()) }

/** Debounced username check. */
fun CheckUsernameCoroutine(viewModel: SettingsProfileViewModel): suspend () -> Unit = { viewModel.checkUsername() }
