/*
 * Extension properties and functions that rename members of permission, live-data, asset, upgrade,
 * remote-config, places and user classes. Each one delegates directly and keeps no state of its
 * own.
 */
package app.inject.component

import androidx.lifecycle.MutableLiveData
import app.assets.loader.AppAssetLoader
import app.places.manager.MarkPlacesManager
import app.services.manager.user.database.UserRepository
import app.update.check.RemoteConfigRepository
import app.upgrade.presenter.UpgradePresenter
import app.util.livedata.postValueDelayed
import permission.model.PermissionState

// The names the view model and its continuation files call, on the classes that declare others

internal val PermissionState.isGranted get() = isGranted()

internal fun <T> MutableLiveData<T>.postValueWithDelay(value: T) = postValueDelayed(value)

val AppAssetLoader.covidInfoState get() = state
val UpgradePresenter.declaredState get() = state
val RemoteConfigRepository.appUpgradeState get() = updateType
/**
 * Gives back the manager itself under this name, not a separate data object.
 */
val MarkPlacesManager.currentPlaceData get() = this

/**
 * Suspends as getUser does, so it must be called from a coroutine.
 */
suspend fun UserRepository.getCurrentUser() = getUser()
