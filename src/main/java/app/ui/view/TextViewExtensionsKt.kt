package app.ui.view

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.places.countrylist.ui.addImageAtText
import world.skratch.app.R
import z.j.f.p.h

fun TextView.addNewFlagToEnd() {
    // Appends a placeholder token that the next call swaps for an icon.
    this.text = "${this.text} _new_placeholder"

    // Replaces the placeholder token with the "new" icon
    this.addImageAtText(
        "_new_placeholder",
        R.drawable.ic_new,
        h.e1(context, 32f).toInt(),
        h.e1(context, 18f).toInt()
    )
}

fun View.getTypeFace(fontFamily: CircularFont): Typeface? {
    // Can return null if the font cannot be loaded.
    return ResourcesCompat.getFont(context, fontFamily.fontRes)
}

fun TextView.setFont(fontFamily: CircularFont) {
    typeface = getTypeFace(fontFamily)
}
