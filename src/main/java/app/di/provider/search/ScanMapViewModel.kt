/*
 * Runs a map scan and publishes the result as LiveData. The manager's completion callback and
 * startScanning both go through the debouncer into doScanning. doScanning does nothing until
 * isScanning is set and places are loaded; otherwise it posts FoundState or NotFoundState and
 * reloads the map. The callback is registered at construction and removed in onCleared.
 */
package app.di.provider.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.manager.ScanMapManager
import app.permissions.manager.PermissionManager
import app.scanmap.state.ScanMapState
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScanMapViewModel @Inject constructor(
    scanMapManager: ScanMapManager,
    permissionManager: PermissionManager,
    debounceHelper: Debouncer
): ViewModel() {

    val scanManager = scanMapManager
    val permissionManager = permissionManager
    val debounceHelper = debounceHelper

    private val scanningReadyCallback: () -> Unit = {
        viewModelScope.launch {
            debounceHelper.debounce(0L, viewModelScope) { doScanning() }
        }
    }

    var isScanning = false

    val mutableState = MutableLiveData<ScanMapState>()
    val state: LiveData<ScanMapState> = mutableState

    init {
        mutableState.value = ScanMapState.IdleState
        viewModelScope.launch {
            scanManager.onScanComplete = scanningReadyCallback
            scanManager.resetMap()
        }
    }

    private suspend fun doScanning() {
        // A completion callback that arrives before startScanning has set this flag is ignored, so
        // nothing is posted while the state is Idle.
        if (!isScanning) return

        // ensure map is loaded before scanning
        if (!scanManager.placesLoaded) return

        val count = scanManager.scanMap()

        // A count of 3 gives FoundState(3); a count of 0 or below gives NotFoundState.
        mutableState.value = if (count > 0) {
            ScanMapState.FoundState(count)
        } else {
            ScanMapState.NotFoundState
        }

        scanManager.loadMap()
    }

    fun startScanning() {
        viewModelScope.launch {
            mutableState.value = ScanMapState.ScanningState
            isScanning = true
            debounceHelper.debounce(0L, viewModelScope) { doScanning() }
        }
    }

    override fun onCleared() {
        // Removing the callback stops the manager from holding a lambda that launches work in this
        // ViewModel's scope.
        scanManager.onScanComplete = null
    }
}
