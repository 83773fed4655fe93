/*
 * Moves the back and disputed buttons inside the disputed container to suit the action layout's
 * measured width: side by side when they fit beside the switcher plus margins and padding, stacked
 * otherwise. It reads measured widths, so it only gives meaningful results after layout has run.
 */
package territory.infopanel

import app.ui.view.dpToPx
import android.widget.LinearLayout

class ActionLayoutRefresher(private val fragment: TerritoryInfoPanelFragment) : () -> Unit {

    override fun invoke() {
        val actionLayout = fragment.binding.actionLayout
        val cw: Int = actionLayout.width

        // Margin and padding are each doubled to cover both sides.
        val margin = fragment.requireContext().dpToPx(30.0f) * 2
        val padding = fragment.requireContext().dpToPx(16.0f) * 2

        val buttonsWidth = fragment.binding.btnBack.width + fragment.binding.btnDisputed.width
        val switcherWidth = fragment.binding.tvIxraNiaSwitcher.width
        // Buttons are laid out in one row only when they fit next to the switcher
        val canBeHorizontal = cw > (buttonsWidth + switcherWidth + margin + padding)

        fragment.binding.llDisputedContainer.orientation =
            if (canBeHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        // Clearing first detaches both buttons so they can be added back in the order for the
        // chosen orientation.
        fragment.binding.llDisputedContainer.removeAllViews()

        if (canBeHorizontal) {
            fragment.binding.llDisputedContainer.addView(fragment.binding.btnBack)
            fragment.binding.llDisputedContainer.addView(fragment.binding.btnDisputed)
        } else {
            // Stacked, the disputed button comes first, above back.
            fragment.binding.llDisputedContainer.addView(fragment.binding.btnDisputed)
            fragment.binding.llDisputedContainer.addView(fragment.binding.btnBack)
        }
    }
}
