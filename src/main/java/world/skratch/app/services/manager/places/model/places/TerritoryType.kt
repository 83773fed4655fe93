/*
 * Labels matched against a place's type string. The display name is the localized country string
 * for COUNTRY and the territory string for the other three.
 */
package world.skratch.app.services.manager.places.model.places

import android.content.Context
import world.skratch.app.R

enum class TerritoryType (val type: String) {
    COUNTRY("Country"),
    OTHER_TERRITORY("Other Territory"),
    DISPUTED_TERRITORY("Disputed Territory"),
    STATE("State");

    fun getDisplayName(context: Context) =
        context.getString(
            if (this == COUNTRY)
                R.string.rc_country
            else
                R.string.rc_territory)
}
