package world.skratch.app.feature.places.countrylist.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** [text] with its first occurrence of [part] in bold. */
fun toBoldSpannable(text: String, part: String) = SpannableString(text).apply {
    // Only the first match is styled. A part that is absent gives -1 and the text is left plain.
    // For example, "Hello World" with "World" bolds 6 until 11.
    val start = text.indexOf(part)
    if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
