package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import world.skratch.app.services.manager.covid.model.CovidOpenState

/** Opens the url in the browser. */
fun Activity.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** Shows a covid open state as a coloured label. */
fun TextView.setOpenStateText(state: CovidOpenState) {
    // Text, text colour and background all come from the same state, so one label never mixes two
    // states.
    text = state.getFormattedText(context)
    setTextColor(state.getTextColor(context))
    setBackgroundColor(state.getBackgroundColor(context))
}
