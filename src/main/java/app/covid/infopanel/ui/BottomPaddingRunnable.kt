/*
 * Sets the bottom padding of the panel's message text once layout is done. It uses 88dp when the
 * content layout is taller than the root layout and 44dp otherwise.
 */
package app.covid.infopanel.ui

import app.ui.view.dpToPx
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import world.skratch.app.R

class BottomPaddingRunnable(val fragment: CovidInfoPanelFragment) : Runnable {

    override fun run() {
        val view = fragment.requireView()
        // These heights are only valid after a layout pass, which is why the fragment posts this
        // runnable.
        val displayMaxHeight = view.findViewById<ConstraintLayout>(R.id.rootLayoutCI).height
        val currentHeight = view.findViewById<LinearLayout>(R.id.contentLayoutCI).height

        // Larger bottom padding when the content is taller than the root layout
        val navBarBottomPadding = if (currentHeight > displayMaxHeight)
            // For example, 900px of content in an 800px root gives 88dp. When the fragment has no
            // context, both branches yield null and the padding falls back to 0.
            fragment.context?.let { it.dpToPx(88f) }
        else
            fragment.context?.let { it.dpToPx(44f) }

        val textView = view.findViewById<TextView>(R.id.tvMessageEI)

        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            navBarBottomPadding?.toInt() ?: 0
        )
    }

}
