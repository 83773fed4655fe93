/*
 * Exposes the power-ups state held by the injected PowerUpsManager as LiveData for UI observers,
 * without transforming it.
 */
package app.di.provider.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState
import javax.inject.Inject

class PowerUpsViewModel @Inject constructor(
    val manager: PowerUpsManager
) : ViewModel() {

    val uiState: LiveData<PowerUpState> = manager.powerUpsState
}
