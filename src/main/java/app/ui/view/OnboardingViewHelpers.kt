package app.ui.view

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Sets the view's width, the room a tutorial tooltip takes across. */
fun View.setHorizontalOffset(width: Int) {
    // layoutParams must already be set. Reassigning them makes the view request a new layout.
    layoutParams = layoutParams.apply { this.width = width }
}

/** Sets the view's height, the room a tutorial tooltip keeps above the bottom. */
fun View.setVerticalOffset(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

fun TextView.applyUnderline() {
    // The or keeps the text's other paint flags.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Sizes the image to [scale] pixels square. */
fun ImageView.setImageScale(scale: Int) {
    layoutParams = layoutParams.apply { width = scale; height = scale }
}
