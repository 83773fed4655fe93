/*
 * A message text paired with whether it reports success.
 */
package app.powerups.model2

data class PowerUpsMessage(
        val message: String,
        val isSuccess: Boolean
)
