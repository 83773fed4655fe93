/*
 * Holds a national day's name and date for display.
 */
package world.skratch.app.services.manager.explore.model

import android.content.Context
import world.skratch.app.R

data class ExploreNationalDay(val name: String?, val date: String?) {
  fun getFormattedDate(context: Context): String {
    // A null date appears here as the text null.
    return context.getString(R.string.explore_keyinfo_nationalday_celebrated) + " " + date
  }
}
