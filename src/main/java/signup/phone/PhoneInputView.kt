/*
 * Combines a calling-code prefix, a phone field and an action button, and sends prefix taps, each
 * text edit and button taps to the optional listener.
 */
package signup.phone

import app.ui.view.TextChangedListener
import app.ui.view.onClick
import android.content.Context
import android.util.AttributeSet
import app.state.Status
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_phone_input.view.*
import world.skratch.app.R

class PhoneInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    var listener: PhoneInputListener? = null

    /**
     * Each assigned state is copied onto the button, and initViews disables the button to match
     * the DISABLED default.
     */
    var actionButtonState: Status = Status.DISABLED
        set(value) {
            field = value
            btnPhoneActionPI.state = field
        }

    /**
     * The getter returns the shown text including the plus sign. Setting "44" reads back "+44",
     * and setting null shows and reads back an empty string.
     */
    var callingCode: String?
        get() = tvPrePhonePI.text.toString()
        set(value) {
            tvPrePhonePI.text = value?.let {
                "+$it"
            } ?: ""
        }

    override fun getLayoutRes(): Int = R.layout.view_phone_input

    override fun initViews() {
        btnPhoneActionPI.state = Status.DISABLED
    }

    override fun onPostInit() {
        // The whole prefix wrapper, not just its text, is the tap target for the country code.
        prePhoneWrapperPI.onClick {
            listener?.onCountryCodeClicked()
        }
        etPhonePI.addTextChangedListener(TextChangedListener {
            listener?.onPhoneChanged(it)
        })
        btnPhoneActionPI.onClick(true) {
            listener?.onActionClicked()
        }
    }
}
