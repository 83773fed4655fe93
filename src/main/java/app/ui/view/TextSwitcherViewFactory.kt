/*
 * Builds each TextView that a TextSwitcher rotates between, so every child shares one style: text
 * size in sp, color, a CircularFont, equal padding on all four sides, vertical centering, and
 * match-parent size inside the switcher's FrameLayout.
 */
package app.ui.view

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

class TextSwitcherViewFactory(
    private val switcher: TextSwitcher,
    private val textSize: Float,
    private val textColor: Int,
    private val fontFamily: CircularFont,
    private val padding: Float
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {

        val textView = TextView(switcher.context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        textView.setTextColor(textColor)
        textView.setFont(fontFamily)
        // Padding is given in dp, converted through dpToPx and truncated to whole pixels by toInt.
        val paddingPx = textView.context.dpToPx(padding).toInt()
        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return textView
    }
}
