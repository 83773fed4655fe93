package app.core.common.presentation.effects.animation

import android.view.View

/** One full turn of the view, then [onEnd]. */
fun View.startRotateAnimation(onEnd: () -> Unit) {
    // rotationBy adds to the current rotation, so each call turns a further 360 degrees.
    animate().rotationBy(360f).setDuration(400).withEndAction(onEnd).start()
}
