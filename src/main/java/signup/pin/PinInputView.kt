/*
 * Wraps a PIN entry view and a timeout view, and sends completed PINs and resend taps to the
 * optional listener.
 */
package signup.pin

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.show
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_pin_input.view.*
import world.skratch.app.R

class PinInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    var listener: PinListener? = null

    /**
     * Passes the value to show on the progress bar and its negation to showGone on the timeout
     * view, so the two swap.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            pinProgressBar.show(value)
            pinTimeoutView.showGone(!value)
        }

    /**
     * Forwarded to pinView. initViews sets it to false, so input starts disabled until a caller
     * enables it.
     */
    var inputEnable: Boolean = false
        set(value) {
            field = value
            pinView.inputEnable = value
        }

    override fun getLayoutRes(): Int = R.layout.view_pin_input

    override fun onPostInit() {
        pinView.onPinCompleteListener = { listener?.onPinCompleted(it) }
        pinTimeoutView.onResendClicked = { listener?.onResendClicked() }
    }

    override fun initViews() {
        inputEnable = false
    }
}
