package world.skratch.app.ui.view

import android.view.View

/** Clips a row's root to its rounded background. */
fun View.setupRoot() {
    // Without this, children draw past the background's rounded corners.
    clipToOutline = true
}
