package app.utils

import android.widget.TextView
import app.ui.view.showGone
import world.skratch.app.services.manager.covid.model.CovidOpenState

/** Shows a territory's covid entry state as a coloured label; hidden when there is none to show. */
fun TextView.setCovidState(state: CovidOpenState?) {
    val label = state?.getFormattedText(context)
    // Visibility is settled before the early return, so a null state or null label hides the view.
    showGone(label != null)
    if (state == null || label == null) return
    text = label
    setTextColor(state.getTextColor(context))
    setBackgroundColor(state.getBackgroundColor(context))
}
