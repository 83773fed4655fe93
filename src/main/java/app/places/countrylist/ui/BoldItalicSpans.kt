package app.places.countrylist.ui

/** The text with its [italicPart] in bold italics. */
fun String.toBoldItalicSpannable(italicPart: String) = android.text.SpannableString(this).apply {
    // Only the first occurrence is styled. If the part is absent, the text stays plain.
    val start = indexOf(italicPart)
    if (start >= 0) setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD_ITALIC), start, start + italicPart.length, 0)
}
