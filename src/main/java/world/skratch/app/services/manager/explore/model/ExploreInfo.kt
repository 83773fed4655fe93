/*
 * Holds a country's travel facts as nullable raw strings and lists, and turns them into display
 * values. Methods taking a Context map raw values to localized text through string resources,
 * falling back to a shared "not available" string. The shouldShow methods decide which sections
 * appear, based on whether the backing fields hold text. Sorted airports are cached in a private
 * field; transport systems are sorted again on every access.
 */
package world.skratch.app.services.manager.explore.model

import android.content.Context
import world.skratch.app.R
import java.text.Collator

data class ExploreInfo(
    val drivingSide: String?,
    val police: String?,
    val ambulance: String?,
    val fire: String?,
    val tapWaterSafety: String?,
    val alcoholConsumptionAge: String?,
    val alcoholNeedToKnow: String?,
    val alcoholPurchaseAge: String?,
    val updatedAt: String?,
    val airports: List<ExploreAirport>?,
    val transportSystems: List<ExploreTransportSystem>?,
    val nationalDays: List<ExploreNationalDay>?,
    val religions: List<ExploreReligion>?,
    val languages: List<ExploreLanguage>?,
    val plugTypes: List<ExplorePlugType>?,
    val dialCode: String?,
    val averageInternetSpeed: String?,
    val mobileOperators: List<ExploreMobileOperator>?,
    val capitalCity: ExploreCapitalCity?,
    val capitalCityImageUrl: String?
) {
    /**
     * Matching is exact and case-sensitive, so "right", null or any other value gives null.
     */
    val drivingSideRight: Boolean?
        get() = when (drivingSide) {
            "Right" -> true
            "Left" -> false
            else -> null
        }

    // Puts every bullet on its own line, without a leading line break
    val formattedAlcoholAdditionalInfo: String?
        get() = alcoholNeedToKnow?.replace("•", "\n•")?.replaceFirst("\n", "")

    fun getFormattedAlcoholConsumptionAge(context: Context): String =
        getAlcoholAge(context, alcoholConsumptionAge)

    fun getFormattedAlcoholPurchaseAge(context: Context): String =
        getAlcoholAge(context, alcoholPurchaseAge)

    private fun getAlcoholAge(context: Context, alcoholAge: String?): String {
        // Both null and "" fall back to "not available". "Prohibited" and "None" must match
        // exactly, and any other value such as "18" is inserted into the years-old string.
        return when (alcoholAge) {
            null -> getNotAvailableText(context)
            "Prohibited" -> context.getString(R.string.explore_health_alcohol_prohibited)
            "None" -> context.getString(R.string.app_none)
            "" -> getNotAvailableText(context)
            else -> context.getString(R.string.explore_health_yearsold, alcoholAge)
        }
    }

    /**
     * A null code still yields "+" on its own.
     */
    val formattedDialCode: String
        get() = "+" + (dialCode ?: "")

    /**
     * Drops entries whose name is exactly "-".
     */
    val formattedReligions: List<ExploreReligion>?
        get() = religions?.asSequence()
            ?.filterNot { it.name == "-" }
            ?.toList()


    fun getFormattedTapWaterSafety(context: Context): String {
        return when (tapWaterSafety) {
            null -> getNotAvailableText(context)
            else -> if (tapWaterSafety.equals("yes", true)) {
                context.getString(R.string.explore_health_tapwater_safe)
            } else {
                context.getString(R.string.explore_health_tapwater_unsafe)
            }
        }
    }

    private fun getNotAvailableText(context: Context) =
        context.getString(R.string.app_notavailable)

    /**
     * For "25 Mbps" the unit is "Mbps" and the value is "25". A single token such as "25" is
     * returned as both unit and value.
     */
    val internetSpeedUnit: String
        get() = averageInternetSpeed?.split(" ")?.lastOrNull() ?: ""

    val internetSpeedValue: String
        get() = averageInternetSpeed?.split(" ")?.firstOrNull() ?: ""

    /**
     * Cache for orderedAirports.
     */
    private var _orderedAirports: List<ExploreAirport>? = null
    val orderedAirports: List<ExploreAirport>?
        get() {
            // The list is sorted again while the cache is null or empty, so an empty airport list
            // is sorted on every access. Sorting uses the default-locale Collator, and a null
            // location sorts as "".
            if (_orderedAirports.isNullOrEmpty()) {
                _orderedAirports = airports?.sortedWith(Comparator { airport1, airport2 ->
                    Collator.getInstance().compare(airport1.location.orEmpty(), airport2.location.orEmpty())
                })
            }
            return _orderedAirports
        }

    /**
     * Not cached: each access builds a new sorted list.
     */
    val orderedTransportSystems: List<ExploreTransportSystem>?
        get() = transportSystems?.sortedWith(Comparator { system1, system2 ->
            Collator.getInstance().compare(system1.name.orEmpty(), system2.name.orEmpty())
        })

    fun shouldShowAlcoholAdditionalInfo(): Boolean =
        !alcoholNeedToKnow.isNullOrEmpty()

    /**
     * Hidden only when both ages are null or empty.
     */
    fun shouldShowAlcoholSection(): Boolean =
        !(alcoholConsumptionAge.isNullOrEmpty() && alcoholPurchaseAge.isNullOrEmpty())

    fun shouldShowEmergencyPhoneNumbers(): Boolean =
        !(police.isNullOrEmpty() && ambulance.isNullOrEmpty() && fire.isNullOrEmpty())

    /**
     * Unlike the other checks, an empty string still shows this section.
     */
    fun shouldShowTapWaterSection(): Boolean =
        tapWaterSafety != null
}
