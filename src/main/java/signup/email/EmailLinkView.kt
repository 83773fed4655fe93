/*
 * Shows an email-app button whose taps call the optional onActionClickedListener, plus a progress
 * bar controlled by setLoading.
 */
package signup.email

import app.ui.view.onClick
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_email_link.view.*
import world.skratch.app.R

class EmailLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    /**
     * While this is null, taps on the button do nothing.
     */
    var onActionClickedListener: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.view_email_link

    override fun onPostInit() {
        btnEmailAppEL.onClick {
            onActionClickedListener?.invoke()
        }
    }

    /**
     * Passes isLoading straight to showGone on the progress bar. The button stays tappable while
     * loading.
     */
    fun setLoading(isLoading: Boolean) {
        emailLinkProgressBarEL.showGone(isLoading)
    }
}
