/*
 * Swaps in the tooltip text for a page, then moves and animates the tooltip in two further posted
 * steps. Each step runs in a later message-queue pass than the change before it. When the
 * animation completes, the listener receives the old and new positions, and the view's
 * messageColor is set to the new position.
 */
package onboarding.tutorial.container.listeners

import android.view.Gravity
import android.widget.TextSwitcher
import android.widget.TextView
import app.ui.view.setHorizontalOffset
import app.ui.view.setVerticalOffset
import world.skratch.app.R
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView.Companion.animateTooltip

class ShowTooltipMessageRunnable(
    private val view: TutorialTooltipView,
    private val position: Int,
) : Runnable {

    override fun run() {
        view.run {
            // nextView is the child the switcher displays on the next setText call, so its gravity
            // must be set before the text changes.
            val nextTextView = findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage).nextView

            // Only the message at index 4 is centered horizontally
            (nextTextView as? TextView)?.gravity =
                if (position == 4) Gravity.CENTER else Gravity.CENTER_VERTICAL
            // Positions 0 to 3 map to messages 1 to 4. Any other value, including a negative one,
            // gets message 5.
            val stringRes = when (position) {
                0 -> R.string.onboarding_tutorial_message1
                1 -> R.string.onboarding_tutorial_message2
                2 -> R.string.onboarding_tutorial_message3
                3 -> R.string.onboarding_tutorial_message4
                else -> R.string.onboarding_tutorial_message5
            }
            findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage).setText(context.getString(stringRes))

            // The offsets are applied only after the posted setText work has run.
            findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage).post {
                findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage)
                    .setHorizontalOffset(getHorizontalOffset(position).toInt())
                findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage)
                    .setVerticalOffset(getVerticalOffset(position).toInt())

                findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage).post {
                    animateTooltip(position, SetTooltipPositionAction())
                }
            }
        }
    }

    private inner class SetTooltipPositionAction : () -> Unit {

        override fun invoke() {
            view.run {
                // messageColor still holds the previous position at this point, so it is passed as
                // the old position and only then overwritten.
                listener?.onPageChanged(messageColor, position)
                messageColor = position
            }
        }
    }
}
