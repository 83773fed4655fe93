/*
 * Turns a quarantine rule's raw duration and location code into display text using string
 * resources.
 */
package world.skratch.app.services.manager.covid.model

import android.content.Context
import world.skratch.app.R
import core.util.context.extensions.durationUnitLabel

data class QuarantineRule(
    val duration: Int?,
    val location: String?,
    val isExemption: Boolean?
) {
    fun getFormattedDuration(context: Context): String? {
        // -1 yields null, null or 0 yields the not-required text, and e.g. 14 yields "14" followed
        // by the unit label for 14.
        return when (duration) {
            -1 -> {
                return null;
            }
            null, 0 -> {
                context.getString(R.string.app_notrequired)
            }
            else -> {
                "$duration ${context.durationUnitLabel(duration)}"
            }
        }
    }

    fun getFormattedLocation(context: Context): String? {
        // Unknown location codes pass through unchanged.
        return when(location) {
            "approved-location" -> context.getString(R.string.covid_quarantine_approvedlocation)
            "government-facility" -> context.getString(R.string.covid_quarantine_governmentfacility)
            "self-quarantine" -> context.getString(R.string.covid_quarantine_selfquarantine)
            else -> location
        }
    }
}
