/*
 * Describes one map style by id, name, url and thumbnail, with premium, dark and default flags.
 */
package world.skratch.app.services.manager.maptheme.model

data class MapStyle(
    val id: Int,
    val name: String,
    val url: String,
    val thumbnail: String,
    val isPremium: Boolean,
    val isDark: Boolean,
    val isDefault: Boolean,
)
