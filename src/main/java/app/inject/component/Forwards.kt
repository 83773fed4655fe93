package app.inject.component

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.assets.loader.AppAssetLoader
import app.places.manager.MarkPlacesManager
import app.services.manager.user.database.UserRepository
import app.update.check.RemoteConfigRepository
import app.upgrade.presenter.UpgradePresenter
import app.util.livedata.postValueDelayed
import error.BaseAppException
import error.GenericErrorException
import permission.model.PermissionState
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.PlaceType

// The names the view model and its continuation files call, on the classes that declare others

internal val PermissionState.isGranted get() = isGranted()

internal fun <T> MutableLiveData<T>.postValueWithDelay(value: T) = postValueDelayed(value)

internal fun Exception.toErrorMessage(context: Context): BaseAppException = this as? BaseAppException ?: GenericErrorException(context)

val AppAssetLoader.covidInfoState get() = state
val UpgradePresenter.declaredState get() = state
val RemoteConfigRepository.appUpgradeState get() = updateType
val MarkPlacesManager.currentPlaceData get() = this

suspend fun UserRepository.getCurrentUser() = getUser()

/** Applies a confirmed unmark warning: the territory takes its new state. */
suspend fun MarkPlacesManager.updateVisitedState(placeId: String, from: VisitedState?, to: VisitedState?, confirmed: Boolean) {
    if (confirmed && to != null && to != from) setVisitedState(PlaceType.TERRITORY, placeId, to)
}
