package signup.email

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.setVisible
import kotlinx.android.synthetic.main.view_email_link.*
import world.skratch.app.R
import z.j.f.p.h

class EmailLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    /**
     * Null means clicks on the button are ignored.
     */
    var onActionClickedListener: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.view_email_link

    override fun onPostInit() {
        // last argument is the default-argument mask
        h.o1(btnEmailAppEL, false, {
            onActionClickedListener?.invoke()
        }, 1)
    }

    /**
     * Only toggles the progress bar; the button remains clickable while loading.
     */
    fun setLoading(isLoading: Boolean) {
        emailLinkProgressBarEL.setVisible(isLoading)
    }
}
