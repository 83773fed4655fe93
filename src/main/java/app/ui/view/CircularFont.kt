/*
 * Maps each weight and italic variant of the Circular Std typeface to its font resource id, which
 * getTypeFace loads through ResourcesCompat.
 */
package app.ui.view

import world.skratch.app.R

enum class CircularFont(val fontRes: Int) {
    CIRCULAR_BLACK(R.font.circular_std_black),
    CIRCULAR_BLACK_ITALIC(R.font.circular_std_black_italic),
    CIRCULAR_BOLD(R.font.circular_std_bold),
    CIRCULAR_BOLD_ITALIC(R.font.circular_std_bold_italic),
    CIRCULAR_BOOK(R.font.circular_std_book),
    CIRCULAR_BOOK_ITALIC(R.font.circular_std_book_italic),
    CIRCULAR_MEDIUM(R.font.circular_std_medium),
    CIRCULAR_MEDIUM_ITALIC(R.font.circular_std_medium_italic),
}
