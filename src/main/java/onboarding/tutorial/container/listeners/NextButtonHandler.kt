/*
 * Takes a page position. On the pager's last item it notifies the tooltip view's listener;
 * otherwise it posts a runnable that shows that position's message.
 */
package onboarding.tutorial.container.listeners

import android.widget.TextSwitcher
import world.skratch.app.R
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView

class NextButtonHandler(
    private val view: TutorialTooltipView,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // A missing adapter counts as zero items, which makes the last index -1, so no page
        // matches. A null pager also falls through to the else branch.
        if (view.viewPager?.run { currentItem == (adapter?.count ?: 0) - 1 } == true) {
            view.listener?.onLastItemReached()
        } else {
            view.findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage)
                .post(ShowTooltipMessageRunnable(view, position))
        }
    }
}
