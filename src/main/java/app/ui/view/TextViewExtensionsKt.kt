/*
 * Text view helpers for fonts and inline icons: setFont applies a CircularFont typeface loaded
 * through getTypeFace, and addImageAtText swaps the first occurrence of a marker string for a
 * drawable span, which addNewFlagToEnd uses to append a fixed-size icon after the text.
 */
package app.ui.view

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.text.span.DrawableSpan
import world.skratch.app.R

fun TextView.addNewFlagToEnd() {
    // The template turns the text into a plain string, so existing spans are dropped before the
    // marker is appended after a space.
    this.text = "${this.text} _new_placeholder"

    // Replaces the placeholder token with the "new" icon
    this.addImageAtText(
        "_new_placeholder",
        R.drawable.ic_new,
        context.dpToPx(32f).toInt(),
        context.dpToPx(18f).toInt()
    )
}

fun View.getTypeFace(fontFamily: CircularFont): Typeface? {
    return ResourcesCompat.getFont(context, fontFamily.fontRes)
}

fun TextView.setFont(fontFamily: CircularFont) {
    typeface = getTypeFace(fontFamily)
}

fun TextView.addImageAtText(atText: String, imgSrc: Int, width: Int, height: Int) {
    val spannable = text
    // Only the first occurrence is replaced, so if the marker already appears earlier, the icon
    // lands there instead.
    val occurrenceIndex = spannable.indexOf(atText)
    if (occurrenceIndex == -1) {
        // Substring not found in the text
        return
    }
    val ssb = SpannableStringBuilder(this.text)
    val drawable = ContextCompat.getDrawable(context, imgSrc)
    drawable?.let {
        it.mutate()
        it.setBounds(0, 0, width, height)
        val imageSpan = DrawableSpan(it)
        // The span covers exactly the marker characters, so they render as the image; a null
        // drawable leaves the text unchanged.
        ssb.setSpan(imageSpan, occurrenceIndex, occurrenceIndex + atText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        setText(ssb, TextView.BufferType.SPANNABLE)
    }
}
