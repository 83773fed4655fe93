/*
 * Callbacks for phone text edits, action taps and country-code taps.
 */
package signup.phone

interface PhoneInputListener {

    fun onPhoneChanged(phone: String?)

    fun onActionClicked()

    fun onCountryCodeClicked()

}
