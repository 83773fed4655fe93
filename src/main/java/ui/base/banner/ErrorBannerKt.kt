/*
 * Shows an error-colored banner with an alert icon, a title and optional message.
 */
package ui.base.banner

import app.ui.view.getColorCompat
import android.app.Activity
import world.skratch.app.R
import app.banner.showBanner

fun Activity.showErrorBanner(title: String, message: String?) {
    showBanner(title, getColorCompat(R.color.error), R.drawable.ic_alert, message, true)
}
