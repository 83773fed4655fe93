package signup.phone

import android.content.Context
import android.util.AttributeSet
import app.state.Status
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_phone_input.*
import world.skratch.app.R
import z.j.f.p.h

class PhoneInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): BaseLayoutView(context, attrs, defStyleAttr) {

    var listener: PhoneInputListener? = null

    /**
     * Setting this also pushes the state onto the action button, so the two stay in step.
     */
    var actionButtonState: Status = Status.DISABLED
        set(value) {
            field = value
            btnPhoneActionPI.state = field
        }

    /**
     * Reading returns the displayed text, including the leading plus sign, or an empty string when
     * none is set.
     */
    var callingCode: String?
        get() = tvPrePhonePI.text.toString()
        set(value) {
            // A null code clears the prefix rather than showing a lone plus sign.
            tvPrePhonePI.text = value?.let {
                "+$it"
            } ?: ""
        }

    override fun getLayoutRes(): Int = R.layout.view_phone_input

    override fun initViews() {
        // Starts disabled to match the property default, since the setter is not run for the
        // initial value.
        btnPhoneActionPI.state = Status.DISABLED
    }

    override fun onPostInit() {
        // last argument is the default-argument mask
        h.o1(prePhoneWrapperPI, false, {
            listener?.onCountryCodeClicked()
        }, 1)
        h.m1(etPhonePI) {
            listener?.onPhoneChanged(it)
        }
        h.n1(btnPhoneActionPI, true) {
            listener?.onActionClicked()
        }
    }
}
