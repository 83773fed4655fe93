/*
 * Either Idle, or Ready holding three PowerUpItem values at once.
 */
package app.powerups.model2

sealed class PowerUpState {

    object Idle : PowerUpState()

    class Ready(val ixraNia: PowerUpItem,
                val mapThemes: PowerUpItem,
                val bundle: PowerUpItem) : PowerUpState()

}
