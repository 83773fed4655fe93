package app.ui.view

import android.view.ViewGroup
import android.widget.LinearLayout

/** Makes a full-width horizontal row for a wrapping list of views. */
fun LinearLayout.configureAsRow() {
    orientation = LinearLayout.HORIZONTAL
    // Replaces any layout params the row already had.
    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
