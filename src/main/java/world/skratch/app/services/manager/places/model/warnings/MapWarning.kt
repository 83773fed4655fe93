/*
 * Sealed type with two warning kinds: one wraps an UnmarkWarning, the other carries a
 * PowerUpsMode.
 */
package world.skratch.app.services.manager.places.model.warnings

import app.powerups.model.PowerUpsMode

sealed class MapWarning
{
    class Unmark(val warning: UnmarkWarning) : MapWarning()
    class PowerUp(val powerUpsMode: PowerUpsMode) : MapWarning()
}
