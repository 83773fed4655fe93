/*
 * Turns raw travel-rule fields for a territory into display strings and color resources for the
 * UI. Everything is derived through getters at each call, so no state is cached beyond the
 * constructor values. getCovidGlobalStatus decides first whether to show rule data or a "not
 * available" message. Each rule getter follows the same fallback: show the rule value; otherwise
 * show the tap-for-info text if detail text exists; otherwise return null.
 */
package world.skratch.app.services.manager.covid.model

import android.content.Context
import core.util.context.extensions.durationUnitLabel
import java.text.SimpleDateFormat
import java.util.Locale
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.TerritoryType

/**
 * These strings are passed back through CovidGlobalStatus.fromString, so they must match the
 * strings it recognizes.
 */
private const val COVID_DATA_NOT_AVAILABLE = "covid_data_not_available"
private const val COVID_ROUTE_NOT_AVAILABLE = "covid_route_not_available"

data class CovidInfo(
        val globalStatus: String?,
        val generalInfo: String?,
        val masks: String?,
        val maskInfo: String?,
        val restaurants: String?,
        val restaurantsInfo: String?,
        val publicTransportation: String?,
        val publicTransportationInfo: String?,
        val businesses: String?,
        val businessInfo: String?,
        val attractions: String?,
        val entryRule: EntryRule?,
        val entryInfo: String?,
        val quarantineRule: QuarantineRule?,
        val quarantineInfo: String?,
        val covidTestRule: CovidTestRule?,
        val testsInfo: String?,
        val lastUpdate: String?,
        val sources: List<CovidSource>?
) {

    /**
     * Checks only the short status fields, not the longer *Info texts.
     */
    private val isOtherDataAvailable get() =
        !masks.isNullOrEmpty() || !restaurants.isNullOrEmpty() ||
                !publicTransportation.isNullOrEmpty() || !businesses.isNullOrEmpty() ||
                !attractions.isNullOrEmpty()

    /**
     * Both this getter and getCovidGlobalStatus() would compile to the same JVM method name, so
     * the getter is renamed.
     */
    val covidGlobalStatus: CovidGlobalStatus? @JvmName("covidGlobalStatusValue") get() = getCovidGlobalStatus()

    /**
     * The entry rule's own status always wins; fromString may still return null for it. Without
     * that status: no sources gives null, while sources plus masks = "required" gives
     * ROUTE_NOT_AVAILABLE.
     */
    fun getCovidGlobalStatus(): CovidGlobalStatus? =
            CovidGlobalStatus.fromString(entryRule?.status ?: when {
                sources.isNullOrEmpty() -> null
                isOtherDataAvailable -> COVID_ROUTE_NOT_AVAILABLE
                else -> COVID_DATA_NOT_AVAILABLE
            })

    private fun getTapForInfoText(context: Context) = context.getString(R.string.covid_tapforinfo)

    /**
     * The OPEN, CLOSED and null cases all fall to the else branch, which checks entryRule.isOpen
     * rather than the parsed status.
     */
    fun getFormattedGlobalStatus(context: Context): String =
        when (getCovidGlobalStatus()) {
            CovidGlobalStatus.DATA_NOT_AVAILABLE -> context.getString(R.string.covid_data_notavailable_title)
            CovidGlobalStatus.ROUTE_NOT_AVAILABLE -> context.getString(R.string.covid_route_notavailable_title)
            else ->  if (entryRule?.isOpen == true) context.getString(R.string.covid_open_foryou) else context.getString(R.string.covid_closed_foryou)
        }

    /**
     * Newlines are stripped from generalInfo; the data-not-available message embeds the
     * territory's display name.
     */
    fun getFormattedGeneralInfo(context: Context, territoryType: TerritoryType): String? =
            when (getCovidGlobalStatus()) {
                CovidGlobalStatus.DATA_NOT_AVAILABLE -> context.getString(R.string.covid_data_notavailable_message, territoryType.getDisplayName(context))
                CovidGlobalStatus.ROUTE_NOT_AVAILABLE -> context.getString(R.string.covid_route_notavailable_message)
                else -> generalInfo?.replace("\n", "")
            }

    val formattedEntryInfo get() = getDottedText(entryInfo)
    val formattedMaskInfo get() = getDottedText(maskInfo)
    val formattedRestaurantsInfo get() = getDottedText(restaurantsInfo)
    val formattedPublicTransportInfo get() = getDottedText(publicTransportationInfo)
    val formattedBusinessInfo get() = getDottedText(businessInfo)
    val formattedQuarantineInfo get() = getDottedText(quarantineInfo)
    val formattedTestInfo get() = getDottedText(testsInfo)

    /**
     * A status of "-1" is handled like a missing status. Any other non-null status implies
     * entryRule is non-null, so the `!!` relies on that.
     */
    fun getFormattedEntryStatus(context: Context): String? = entryRule?.formattedStatus
            .let { status ->
                when (status) {
                    null, "-1" -> if (!formattedEntryInfo.isNullOrEmpty()) getTapForInfoText(context) else null
                    else -> entryRule!!.formattedStatus
                }
            }

    /**
     * Example: duration 14 gives "14" followed by durationUnitLabel(14); -1 falls back to the tap
     * text, and null or 0 reads as not required.
     */
    fun getFormattedQuarantineRule(context: Context): String? = quarantineRule
            ?.duration.let { days ->
                when (days) {
                    -1 -> if (!formattedQuarantineInfo.isNullOrEmpty()) getTapForInfoText(context) else null
                    null, 0 -> context.getString(R.string.app_notrequired)
                    else -> "$days ${context.durationUnitLabel(days)}"
                }
            }


    /**
     * Only the first test in the list is shown.
     */
    fun getFormattedTestRule(context: Context): String? = covidTestRule
            ?.tests?.firstOrNull()
            ?.formattedTestTypes
            .let {
                when (it) {
                    null -> if (!formattedTestInfo.isNullOrEmpty()) getTapForInfoText(context) else null
                    else -> it
                }
            }


    /**
     * parse throws ParseException when lastUpdate does not match the ISO-style pattern with a zone
     * offset.
     */
    fun getFormattedUpdatedAt(context: Context): String? =
            lastUpdate?.let {
                val patternMatcher = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
                val date = patternMatcher.parse(it)
                val dayMonthYear = if (date != null)
                    SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date) else null
                "${context.getString(R.string.app_lastupdated)} $dayMonthYear"
            }

    /**
     * Uses the same -1 / null-or-0 / other split as getFormattedQuarantineRule, so colors match
     * the text.
     */
    val quarantineStatusColorRes: Int get() =
            when (quarantineRule?.duration) {
                -1 -> R.color.navy
                null, 0 -> R.color.aquamarine
                else -> R.color.covidRed
            }

    /**
     * Navy marks the tap-for-info or empty case; otherwise the color follows isRequired.
     */
    val testStatusColorRes: Int get() =
            when (covidTestRule?.tests?.firstOrNull()?.formattedTestTypes) {
                null -> R.color.navy
                else -> if (covidTestRule!!.isRequired) R.color.covidRed else R.color.aquamarine
            }

    /**
     * Example: "A.\n* b   * c" becomes "A.• b • c". The result has a bullet for each asterisk and
     * no line breaks.
     */
    private fun getDottedText(source: String?): String? =
            source?.let {
                it.replace("\n", "")
                        .replace("   ", " ")
                        .replace("*", "\n\n\u2022")
                        .replace("\n\n", "")
            }

}
