/*
 * Wraps a country's entry status and derives an open flag, a color resource and a display label
 * from it.
 */
package world.skratch.app.services.manager.covid.model

import androidx.annotation.ColorRes
import world.skratch.app.R

/**
 * Entry rule of a country
 *
 */
data class EntryRule(
        val status: String?,
        val registrationRequiredInAdvance: RegistrationRequiredInAdvance?
) {

    /**
     * A null status compares false, so it shows covidRed.
     */
    val isOpen get() = status.equals("open", ignoreCase = true)

    val statusColorRes @ColorRes get() = if (isOpen) R.color.aquamarine else R.color.covidRed

    val formattedStatus get() = status?.capitalize() ?: ""
}
