package ui.base.banner

import android.app.Activity
import world.skratch.app.R
import z.j.f.p.h

fun Activity.showErrorBanner(title: String, message: String) {
    // Shows the banner with the error color and alert icon.
    h.u1(this, title, null, h.b0(this, R.color.error), R.drawable.ic_alert, null, message, true, 18)
}
