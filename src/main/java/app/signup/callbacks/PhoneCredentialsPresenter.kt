/*
 * Sends phone input events to the fragment's view model. Number edits and country choices update
 * its fields and run checkPhone again, and the action button launches SendSmsCoroutine in the view
 * model's scope.
 */
package app.signup.callbacks

import androidx.lifecycle.viewModelScope
import app.di.provider.media.SendSmsCoroutine
import app.places.countrylist.ui.showTerritoryChooser
import app.places.territory.model2.ExtraInfoType
import app.places.territory.model2.TerritoryChooserParameters
import kotlinx.coroutines.launch
import signup.phone.PhoneInputListener
import world.skratch.app.R

class PhoneCredentialsPresenter(val viewModel: SignUpCredentialsFragment) : PhoneInputListener {

    override fun onPhoneChanged(phone: String?) {
        with(viewModel.viewModelOf()) {
            phoneNumber = phone
            checkPhone()
        }

    }

    override fun onActionClicked() {
        with(viewModel.viewModelOf()) {
            viewModelScope.launch(block = SendSmsCoroutine(this))
        }
    }

    override fun onCountryCodeClicked() {
        val parameters = TerritoryChooserParameters(
                viewModel.getString(R.string.signup_dialcode),
                ExtraInfoType.CALLING_CODE)
        viewModel.activity?.showTerritoryChooser(parameters)
        { territory ->
            with(viewModel.viewModelOf()) {
                // Picking no territory stores a null code, so checkPhone falls back to the SIM
                // card's calling code.
                countryCode = territory?.callingCodes
                checkPhone()
            }
        }
    }
}
