/*
 * Hosts an email field and an action button, and sends each text edit and each button tap to the
 * optional listener.
 */
package signup.email

import app.ui.view.TextChangedListener
import app.ui.view.onClick
import android.content.Context
import android.util.AttributeSet
import app.state.Status
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_email_input.view.*
import world.skratch.app.R

class EmailInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    var listener: EmailInputListener? = null

    /**
     * Each assigned state is copied onto the button, and the default is DISABLED.
     */
    var actionButtonState: Status = Status.DISABLED
        set(value) {
            field = value
            btnEmailActionEI.state = field
        }

    override fun getLayoutRes(): Int = R.layout.view_email_input

    override fun initViews() {
        // This sets the button directly. The field already holds DISABLED, so both agree until
        // actionButtonState is assigned.
        btnEmailActionEI.state = Status.DISABLED
    }

    override fun onPostInit() {
        // While listener is null, edits and taps are ignored.
        etEmailEI.addTextChangedListener(TextChangedListener {
            listener?.onEmailChanged(it)
        })
        btnEmailActionEI.onClick(true) {
            listener?.onActionClicked()
        }
    }
}
