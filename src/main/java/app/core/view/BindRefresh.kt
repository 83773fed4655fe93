package app.core.view

import android.view.View
import app.ui.view.afterMeasured

/** Runs [action] once the view has been measured (the name the callers use for afterMeasured). */
fun View.bindRefresh(action: () -> Unit) = afterMeasured(f = action)
