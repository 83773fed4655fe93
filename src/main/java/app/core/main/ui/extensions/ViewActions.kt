package app.core.main.ui.extensions

import android.view.View
import androidx.core.view.doOnLayout

/** Runs the action once the view has been laid out (at once if it already is). */
fun View.setActionListener(actionHandler: () -> Unit) = doOnLayout { actionHandler() }
