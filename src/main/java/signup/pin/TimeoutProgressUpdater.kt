/*
 * Function object that takes the seconds left and updates a timeout view's progress bar and
 * countdown label.
 */
package signup.pin

import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinTimeoutView

class TimeoutProgressUpdater(
    private val timeoutView: PinTimeoutView, private val second: Int
): (Int) -> Unit {

    /**
     * Progress counts up as time runs out. With second 30 and timeLeft 10, progress is 20 and the
     * label reads 10.
     */
    override fun invoke(timeLeft: Int) {
        timeoutView.findViewById<ProgressBar>(R.id.progressBarPT).progress = second - timeLeft
        timeoutView.findViewById<TextView>(R.id.tvProgressPT).text = timeLeft.toString()
    }
}
