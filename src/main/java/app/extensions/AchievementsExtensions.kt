/*
 * Forwards the onboarding dialog to the core extension imported as showDialog, and sets a view's
 * tap action through onClick.
 */
package app.extensions

import android.content.Context
import android.view.View
import app.ui.view.onClick
import world.skratch.app.core.extensions.showOnboardingDialog as showDialog

fun Context.showOnboardingDialog(title: String, message: String, imageRes: Int, imageSize: Int) =
    showDialog(title, message, imageRes, imageSize)

fun View.setCloseListener(action: () -> Unit) = onClick(action = action)
