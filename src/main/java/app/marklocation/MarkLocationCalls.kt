package app.marklocation

import android.app.Activity

/** Opens the mark-location sheet. */
fun Activity.showMarkLocationFragment() = MarkLocationFragment().showInActivity(this)
