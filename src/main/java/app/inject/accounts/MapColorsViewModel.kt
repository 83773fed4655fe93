/*
 * Publishes the map color list and the current selection as uiState, rebuilding it when power-up
 * state or the current map colors change. A power-up emission refetches the color features inside
 * viewModelScope and then posts a Loaded state. A map color emission only re-posts, using the
 * cached list. Both observers are registered without a lifecycle in init and removed in onCleared,
 * so those two calls must stay paired.
 */
package app.inject.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maptheme.state.MapThemeState
import app.maptheme.manager.MapThemeManager
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.purchase.model.LockableFeature

class MapColorsViewModel @Inject constructor(
  private val mapThemeManager: MapThemeManager,
  private val powerUpsManager: PowerUpsManager,
  private val debounceHelper: Debouncer
) : ViewModel() {

  /**
   * Refetches colorItems on every power-up emission. A null result also clears the cache, so later
   * map color emissions post nothing either.
   */
  private val powerUpsObserver = Observer<PowerUpState> {
    viewModelScope.launch {
      colorItems = mapThemeManager.getMapColorFeatures()

      if (colorItems != null) {
        debounceHelper.debounce(400, viewModelScope) {
          mutableState.value = MapThemeState.Loaded(
            colorItems!!,
            mapThemeManager.mapColors.value?.id
          )
        }
      }
    }
  }
  /**
   * Uses only the cached colorItems, so nothing is posted until a power-up emission has loaded a
   * list.
   */
  private val mapThemeObserver = Observer<MapColors?> {
    if (colorItems != null) {
      debounceHelper.debounce(0, viewModelScope) {
        mutableState.value = MapThemeState.Loaded(
          colorItems!!,
          mapThemeManager.mapColors.value?.id
        )
      }
    }
  }

  private val mutableState = MutableLiveData<MapThemeState>()
  val uiState: LiveData<MapThemeState> = mutableState

  private var colorItems: List<LockableFeature<MapColors>>? = null

  /**
   * This block must stay below the property declarations, because observeForever can deliver a
   * current value at once and the observers need mutableState to exist by then.
   */
  init {
    setObserving(true)
  }

  /**
   * observeForever has no owner, so without these removals the managers' LiveData would keep this
   * ViewModel reachable.
   */
  override fun onCleared() {
    setObserving(false)
  }

  fun selectedId(id: Int) {
    viewModelScope.launch {
      mapThemeManager.selectMapColorId(id)
    }
  }

  private fun setObserving(observe: Boolean) {
    if (observe) {
      mapThemeManager.mapColors.observeForever(mapThemeObserver)
      powerUpsManager.powerUpsState.observeForever(powerUpsObserver)
    } else {
      mapThemeManager.mapColors.removeObserver(mapThemeObserver)
      powerUpsManager.powerUpsState.removeObserver(powerUpsObserver)
    }
  }
}
