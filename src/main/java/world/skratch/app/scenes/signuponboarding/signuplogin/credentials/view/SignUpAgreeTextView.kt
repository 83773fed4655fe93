/*
 * Shows the sign-up agreement sentence with its terms and privacy phrases made clickable. Both
 * spans are built once in init from string resources, so the text is fixed when the view is
 * created. The click lambdas read listener only when a span is tapped, so a listener set after
 * construction still gets the terms and privacy callbacks.
 */
package world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import signup.terms.AgreeTextSpan
import signup.terms.LegalLinkListener
import app.ui.view.CircularFont
import app.ui.view.setFont

import world.skratch.app.R

class SignUpAgreeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    /**
     * Null means taps on either phrase do nothing.
     */
    var listener: LegalLinkListener? = null
    val agreeText = context.getString(R.string.signup_agree)

    init {
        setFont(CircularFont.CIRCULAR_BOOK)

        val terms = context.getString(R.string.app_terms)
        val privacy = context.getString(R.string.app_privacy)

        val spannableString = SpannableString(agreeText)
        val termsClick =
            AgreeTextSpan(
                this
            ) { listener?.onTermsClicked() }
        // The search ignores case, so a phrase still matches if its case differs inside the
        // sentence.
        var termsIndex = agreeText.indexOf(terms, ignoreCase = true)
        termsIndex = agreeText.indexOf(terms, ignoreCase = true)
        // The span runs from the match start for the phrase's length; for example, a match at 10
        // with length 5 covers characters 10 to 14. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the span.
        spannableString.setSpan(termsClick, termsIndex, termsIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacyClick =
            AgreeTextSpan(
                this
            ) { listener?.onPrivacyClicked() }
        var privacyIndex = agreeText.indexOf(privacy, ignoreCase = true)
        privacyIndex = agreeText.indexOf(privacy, ignoreCase = true)
        spannableString.setSpan(privacyClick, privacyIndex, privacyIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = spannableString
        // Without this movement method, touches on the spans would not reach their click handlers.
        movementMethod = LinkMovementMethod.getInstance()
    }

}
