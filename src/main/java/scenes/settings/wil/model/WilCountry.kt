package scenes.settings.wil.model

import world.skratch.app.services.manager.places.model.markable.AlreBex

/**
 * Row for one lived-in territory; equality covers the wrapped AlreBex, so two rows match
 * only when their territories do.
 */
data class WilCountry(val alreBex: AlreBex) : WilItem {
    val territory: AlreBex get() = alreBex
}
