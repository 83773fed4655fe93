package world.skratch.app.ui.view

import android.view.View
import app.ui.view.addStatusBarPadding

/** Keeps the screen's content below the status bar. */
fun View.recordCoordinates() = addStatusBarPadding()
