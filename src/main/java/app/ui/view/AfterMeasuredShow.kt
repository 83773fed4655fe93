package app.ui.view

import android.view.View

/** Runs [action] once the view has been measured (the plus button lays out its menu from there). */
fun View.show(action: () -> Unit) = afterMeasured(f = action)
