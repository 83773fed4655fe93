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
     * Built lazily, so it is only created when no saved styles exist.
     */
    private val classicStyle: MapStyle by lazy {
        MapStyle(
            id = 1,
            name = "Classic",
            url = "mapbox://styles/mapowner/ck51h9p720ag11clctmd4ra8x",
            thumbUrl = "https://static-assets.example/assets/Map+Styles/style-default.png",
            animating = false,
            free = false,
            active = true
        )
    }

    private val classicColors: MapColors by lazy {
        MapColors(
            id = 1,
            name = "Classic",
            animating = false,
            active = true,
            connectionEarnedColor = "#ED008E",
            connectionSavedColor = "#3ACCE1",
            connectionConnectedColor = "#4B1FA7",
            lineStartColor = "#ffffff",
            strokeColor = 0.6f,
            scratchedAlpha = 0.8f,
            savedAlpha = 0.8f,
            mapTheme = MapColorTheme(
                score = 0.2f,
                state = "#2a2e43",
                admin = 0.15f,
                national = 0.15f,
                international = 1.0f,
                selectedTheme = MapSelectedTheme(
                    regionRadius = 4.0f,
                    regionHighlightOuterColor = "#000000",
                    regionHighlightInnerColor = "#ffffff",
                    regionBorderHighlightColor = 0.5f,
                    regionBorderHighlightGlowColor = "#ffffff",
                    cornerLineHighlightWidth = 2.0f,
                    cornerLineHighlightRadius = 8.0f
                )
            )
        )
    }

    /**
     * Falls back to the built-in classic colors when no theme has been saved or the stored one
     * lacks themes.
     */
    fun getMapColors(): List<MapColors> {
        val mapTheme = appSharedPreferences.getObject("key_map_theme", MapTheme::class.java)
        return mapTheme?.themes ?: listOf(classicColors)
    }

    /**
     * Falls back to the built-in classic style when no theme has been saved or it lacks styles.
     */
    fun getMapStyles(): List<MapStyle> {
        val mapTheme = appSharedPreferences.getObject("key_map_theme", MapTheme::class.java)
        return mapTheme?.mapStyles ?: listOf(classicStyle)
    }

    fun saveMapTheme(mapTheme: MapTheme) {
        // Clear the stored theme before writing the new one
        appSharedPreferences.putObject("key_map_theme", null)
        // Uses the same key that both getters read.
        appSharedPreferences.putObject("key_map_theme", mapTheme)
    }
}
