/*
 * Copies tvMessage1's text size to tvMessage2 and tvMessage3 so the three header lines match, and
 * as a Function0 it can serve as a no-argument callback.
 */
package app.powerups.header.text

import android.util.TypedValue
import android.widget.TextView
import world.skratch.app.R
import world.skratch.app.scenes.powerups.common.view.PowerUpHeaderRcView

class HeaderTextSizeSync(val view: PowerUpHeaderRcView) : Function0<Unit> {

    override fun invoke() {
        var tv1 = view.findViewById<TextView>(R.id.tvMessage1)
        var textSize = tv1.textSize

        var tv2 = view.findViewById<TextView>(R.id.tvMessage2)
        // textSize is in pixels, so it is reapplied as px to avoid scaling it twice.
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        var tv3 = view.findViewById<TextView>(R.id.tvMessage3)
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
