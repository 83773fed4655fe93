/*
 * Exposes the list of map styles with their lock status, plus the current style id, to the UI
 * through `state`. Two forever-observers feed it. A power-up emission reloads the lockable styles
 * from the theme manager and publishes them through a 400L debounce. A map style emission
 * republishes through a 0L debounce, but only once styles have been loaded. Both observers are
 * attached in `init` and detached in `onCleared`.
 */
package app.inject.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapstyle.state.MapStyleState
import app.maptheme.manager.MapThemeManager
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

class MapStylesViewModel @Inject constructor(
    private val mapThemeManager: MapThemeManager,
    private val powerUpsManager: PowerUpsManager,
    private val debounceHelper: Debouncer
) : ViewModel() {

    private val mutableState = MutableLiveData<MapStyleState>()
    val state: LiveData<MapStyleState> = mutableState

    /**
     * Stays null until the first power-up emission has loaded the features, so `styleObserver`
     * publishes nothing before then.
     */
    private var lockableStyles: List<LockableFeature<MapStyle>>? = null

    private val styleObserver = Observer<MapStyle?> {
        if (lockableStyles != null) { // Styles are only shown once they have been loaded
            debounceHelper.debounce(0L, viewModelScope) {
                mutableState.value =
                    MapStyleState.Loaded(
                        lockableStyles!!,
                        mapThemeManager.mapStyle.value?.id
                    )
            }
        }
    }

    private val powerUpsObserver = Observer<PowerUpState> {
        viewModelScope.launch {
            // The features are fetched again on every power-up state emission, so the lock flags
            // follow the latest power-up state.
            lockableStyles = mapThemeManager.getMapStyleFeatures(); if (lockableStyles != null) {
                debounceHelper.debounce(400L, viewModelScope) {
                    mutableState.value =
                        MapStyleState.Loaded(
                            lockableStyles!!,
                            mapThemeManager.mapStyle.value?.id
                        )
                }
            }
        }
    }

    init {
        setObserving(true)
    }

    /**
     * Both observers must be removed here: `observeForever` keeps them registered regardless of
     * any lifecycle, which would keep this ViewModel reachable.
     */
    override fun onCleared() = setObserving(false)

    private fun setObserving(isObserving: Boolean) {
        if (isObserving) {
            mapThemeManager.mapStyle.observeForever(styleObserver)
            powerUpsManager.powerUpsState.observeForever(powerUpsObserver)
        } else {
            mapThemeManager.mapStyle.removeObserver(styleObserver)
            powerUpsManager.powerUpsState.removeObserver(powerUpsObserver)
        }
    }

    /**
     * `state` is not touched here; it changes only when `mapStyle` next emits and `styleObserver`
     * republishes.
     */
    fun selectedId(themeId: Int) {
        viewModelScope.launch {
            mapThemeManager.selectMapStyleId(themeId)
        }
    }
}
