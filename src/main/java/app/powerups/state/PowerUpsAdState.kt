/*
 * Outcomes of the power-up ad: hidden, dismissed, or text.
 */
package app.powerups.state

sealed class PowerUpsAdState {
    object Hidden : PowerUpsAdState()
    object Dismissed : PowerUpsAdState()
    class Message(val text: String) : PowerUpsAdState()
}
