/*
 * Clickable span that runs the supplied action on a tap and draws its text bold, in the dark text
 * color, without an underline.
 */
package signup.terms

import app.ui.view.getColorCompat
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.view.CircularFont
import app.ui.view.getTypeFace
import world.skratch.app.R
import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.SignUpAgreeTextView

class AgreeTextSpan(
    val textView: SignUpAgreeTextView,
    val onClickAction: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call sets the link color and the underline first, and the lines below override
        // both.
        super.updateDrawState(ds)

        ds.isUnderlineText = false
        ds.color = textView.context.getColorCompat(R.color.textDark)
        ds.typeface = textView.getTypeFace(CircularFont.CIRCULAR_BOLD)
    }
}
