package core.util.context.extensions

import android.content.Context
import world.skratch.app.R

/** "day" or "days", as fits the number of days. */
fun Context.durationUnitLabel(days: Int): String = resources.getQuantityString(R.plurals.app_days, days)
