package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import app.ui.view.onClick
import world.skratch.app.core.extensions.showOnboardingDialog as showActivityOnboardingDialog

fun Context.showOnboardingDialog(title: String, message: String, imageRes: Int, imageSize: Int) =
    (this as Activity).showActivityOnboardingDialog(title, message, imageRes, imageSize)

fun View.setCloseListener(action: () -> Unit) = onClick(action = action)
