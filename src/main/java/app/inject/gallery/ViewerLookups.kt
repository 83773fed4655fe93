/*
 * Two lookups: the onboarding preferences' shared preferences, and a month-and-year label for a
 * timestamp in the device's default locale.
 */
package app.inject.gallery

import app.onboarding.manager.OnboardingPreferences
import app.ui.navigation.EmptyMarker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val OnboardingPreferences.preferences get() = sharedPreferences

/** The month label of a memory's thumbnail, e.g. "March 2020". */
fun EmptyMarker.formatMonthYear(time: Long): String = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(time))
