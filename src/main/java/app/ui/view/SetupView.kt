package app.ui.view

import android.view.View

/** Keeps a control at the top of a full-height sheet clear of the status bar. */
fun View.setupView() = addStatusBarMargin()
