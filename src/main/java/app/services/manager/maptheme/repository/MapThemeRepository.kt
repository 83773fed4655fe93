/*
 * Serves map colour and style lists from one MapTheme object stored in preferences under a single
 * key, falling back to built-in Classic defaults. Both getters read the stored object separately
 * on every call, so each reflects whatever was saved last. saveMapTheme replaces the whole stored
 * object, colours and styles together.
 */
package app.services.manager.maptheme.repository

import app.storage.PermanentPreferences
import world.skratch.app.services.manager.maptheme.model.MapColorTheme
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.manager.maptheme.model.MapSelectedTheme
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.manager.maptheme.model.MapTheme

class MapThemeRepository(
    private val appSharedPreferences: PermanentPreferences
) {
    /**
     * Built only on first fallback, this is the single style offered when no stored styles exist.
     */
    private val classicStyle: MapStyle by lazy {
        MapStyle(
            id = 1,
            name = "Classic",
            url = "mapbox://styles/mapowner/ck51h9p720ag11clctmd4ra8x",
            thumbnail = "https://static-assets.example/assets/Map+Styles/style-default.png",
            isPremium = false,
            isDark = false,
            isDefault = true
        )
    }

    /**
     * Default palette, created lazily and returned as the sole colours entry when storage has
     * none.
     */
    private val classicColors: MapColors by lazy {
        MapColors(
            id = 1,
            name = "Classic",
            isPremium = false,
            isDefault = true,
            primaryColor = "#ED008E",
            secondaryColor = "#3ACCE1",
            tertiaryColor = "#4B1FA7",
            buttonContentColor = "#ffffff",
            primaryColorOpacity = 0.6f,
            secondaryColorOpacity = 0.8f,
            tertiaryColorOpacity = 0.8f,
            mapTheme = MapColorTheme(
                currentPlaceOpacity = 0.2f,
                strokeColor = "#2a2e43",
                inactiveStrokeOpacity = 0.15f,
                inactiveFillOpacity = 0.15f,
                strokeWidth = 1.0f,
                selected = MapSelectedTheme(
                    shadowLineWidth = 4.0f,
                    shadowColor = "#000000",
                    fillColor = "#ffffff",
                    shadowOpacity = 0.5f,
                    strokeColor = "#ffffff",
                    strokeWidth = 2.0f,
                    shadowBlur = 8.0f
                )
            )
        )
    }

    fun getMapColors(): List<MapColors> {
        val mapTheme = appSharedPreferences.getObject("key_map_theme", MapTheme::class.java)
        // Falls back when nothing is stored or the stored themes is null; an empty stored list is
        // returned unchanged, without the default.
        return mapTheme?.themes ?: listOf(classicColors)
    }

    fun getMapStyles(): List<MapStyle> {
        val mapTheme = appSharedPreferences.getObject("key_map_theme", MapTheme::class.java)
        // Same fallback rule as the colours, applied to mapStyles.
        return mapTheme?.mapStyles ?: listOf(classicStyle)
    }

    fun saveMapTheme(mapTheme: MapTheme) {
        // Clear the stored theme before writing the new one
        appSharedPreferences.putObject("key_map_theme", null)
        appSharedPreferences.putObject("key_map_theme", mapTheme)
    }
}
