package world.skratch.app.core.extensions

import android.content.Context
import app.onboarding.dialog.OnboardingDialog

/** A first-time hint: [title], [message] and an image of [imageSize] pixels. */
fun Context.showOnboardingDialog(title: String, message: String, imageRes: Int, imageSize: Int) =
    OnboardingDialog(this, title, message, imageRes, imageSize, android.R.string.ok, null).show()
