package world.skratch.app.services.manager.covid.model

import app.ui.view.getColorCompat
import android.content.Context
import android.graphics.Color
import world.skratch.app.R

/**
 * There are four types of state for a country
 * - [OPEN]: The country is accepting entries according to specific rules
 * - [CLOSED]: The country is closed to entries
 * - [NO_DATA]: There are no rules available
 * - [ORIGIN_COUNTRY]: The country the user is coming from
 */
enum class CovidOpenState {
    /**
     * The country is accepting entries according to specific rules
     */
    OPEN,

    /**
     * The country is closed to entries
     */
    CLOSED,

    /**
     * There are no rules available for this country
     */
    NO_DATA,

    /**
     * The country the user is coming from
     */
    ORIGIN_COUNTRY;

    val isOriginCountry
        get() = this == ORIGIN_COUNTRY

    /**
     * Every state is covered, so adding a state forces new colors and text here; the origin
     * country gets a transparent background and text.
     */
    fun getBackgroundColor(context: Context) = when (this) {
        OPEN -> context.getColorCompat(R.color.covidGreenAlpha1A)
        CLOSED -> context.getColorCompat(R.color.covidRedAlpha1A)
        NO_DATA -> context.getColorCompat(R.color.covidBlueAlpha1A)
        ORIGIN_COUNTRY -> Color.TRANSPARENT
    }

    fun getTextColor(context: Context) = when (this) {
        OPEN -> context.getColorCompat(R.color.covidGreen)
        CLOSED -> context.getColorCompat(R.color.covidRed)
        NO_DATA -> context.getColorCompat(R.color.covidBlue)
        ORIGIN_COUNTRY -> Color.TRANSPARENT
    }

    /**
     * Returns null only for the origin country, so callers must handle a missing label.
     */
    fun getFormattedText(context: Context) = when (this) {
        OPEN -> context.getString(R.string.covid_open)
        CLOSED -> context.getString(R.string.covid_closed)
        NO_DATA -> "?"
        ORIGIN_COUNTRY -> null
    }
}
