/*
 * Holds the sign-up and login form values, checks email and phone input, and turns PIN
 * verification into CredentialsEvent posts and SignUpLoginState errors. Presenters set email,
 * phoneNumber or countryCode and then call checkEmail or checkPhone. A PIN goes through
 * onPinTyped, whether the user types it or it arrives through the verification LiveData, and
 * loginResponse must be set first. The verification observer is registered when the view model is
 * built and removed in onCleared.
 */
package app.di.provider.media

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.signup.error.SignupException
import app.services.manager.user.auth.AuthVerification
import app.services.manager.user.auth.AuthVerificationLiveData
import app.covid.user.UserCredentialsManager
import app.places.geojson.SimCallingCodeFetcher
import app.places.geojson.SimCardCallingCodeHelper
import app.signup.state.CredentialsEvent
import app.signup.state.SignUpLoginState
import app.signuplogin.container.model.SignUpLoginMode
import app.signuplogin.container.model.SignUpLoginType
import app.ui.navigation.Debouncer
import app.util.coroutines.emitWithDelay
import error.BaseAppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.empty.Placeholder
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.services.network.model.LoginResponseDto

class SignUpLoginCredentialsViewModel @Inject constructor(
        private val app: Application,
        private val credentialsValidator: Placeholder,
        private val debounceHelper: Debouncer,
        private val simCardCallingCodeHelper: SimCardCallingCodeHelper,
        val userCredentialsManager: UserCredentialsManager,
        private val deepLinkManager : AuthVerificationLiveData
) : ViewModel() {

    /**
     * A non-null verification is submitted just as if the user had typed its code, and its hash is
     * passed along. Null values are ignored.
     */
    private val deepLinkObserver = Observer<AuthVerification?> { verification ->
        if (verification != null) {
            onPinTyped(verification.code, verification.hash)
        }
    }

    var signUpType: SignUpLoginMode? = null
    var signUpLoginType: SignUpLoginType? = null
    /**
     * This delegates to signUpLoginType through a property reference, so reads and writes under
     * either name share one value.
     */
    var loginType: SignUpLoginType? by this::signUpLoginType
    var email: String? = null
    var phoneNumber: String? = null
    var loginResponse: LoginResponseDto? = null
    var countryCode: String? = null

    private val mutableState = MutableLiveData<SignUpLoginState>()
    val state: LiveData<SignUpLoginState> = mutableState


    val mutableEvents = MutableLiveData<CredentialsEvent>()
    val events: LiveData<CredentialsEvent> = mutableEvents

    /**
     * observeForever is not bound to a lifecycle, so this registration must be undone in onCleared
     * or the observer keeps the view model reachable.
     */
    init {
        observeDeepLinks(true)
    }

    override fun onCleared() {
        observeDeepLinks(false)
    }

    fun getHintText(): String {
        return when (signUpType) {
            null -> ""
            SignUpLoginMode.SIGN_UP -> {
                // SIGN_UP assumes the type is already chosen; a null signUpLoginType throws here.
                when (signUpLoginType!!) {
                    SignUpLoginType.EMAIL -> app.getString(R.string.signup_email_enter)
                    SignUpLoginType.PHONE -> app.getString(R.string.signup_phone_enter)
                }
            }
            SignUpLoginMode.LOGIN -> {
                app.getString(R.string.signup_login)
            }
        }
    }

    fun isEmailValid(): Boolean {
        return email?.let { emailChecked ->
            Patterns.EMAIL_ADDRESS.matcher(emailChecked)
                    .matches() && emailChecked != ""
        } ?: false
    }

    fun isPhoneValid(): Boolean {
        // The number needs at least five characters and the calling code must not be empty. For
        // example, "12345" with "1" passes, while "1234", or any number with a null code, fails.
        return (phoneNumber?.length ?: 0) >= 5 && (countryCode?.isNotEmpty() ?: false)
    }

    fun handleError(exception: Exception) {
        // SignupException is tested first, so an exception that matches both types clears the
        // state instead of showing an error. Any other exception gets the generic strings.
        mutableState.emitWithDelay(when (exception) {
            is SignupException -> SignUpLoginState.EmptyState
            is BaseAppException -> SignUpLoginState.ErrorState(title = exception.title, message = exception.details)
            else -> SignUpLoginState.ErrorState(title = app.getString(R.string.error_generic_title), message = app.getString(R.string.error_generic_message))
        })
    }

    fun emitSmsSent() {
        // With countryCode "1" and phoneNumber "5551234", this posts "+1 5551234" with a 60-second
        // cooldown.
        mutableEvents.value = CredentialsEvent.SmsSent("+$countryCode $phoneNumber", 60)
    }

    fun checkEmail() {
        debounceHelper.debounce(200, viewModelScope) {
            mutableEvents.value = CredentialsEvent.EmailValidated(getHintText(), isEmailValid())
        }
    }

    fun checkPhone() {
        debounceHelper.debounce(200, viewModelScope) {
            // Without a calling code, take the one of the SIM card's country
            if (countryCode.isNullOrEmpty()) {
                // The lookup runs on the IO dispatcher using the SIM's country ISO. When it yields
                // a code, checkPhone is called again so that the check runs with the filled-in
                // code.
                countryCode = withContext(Dispatchers.IO) { SimCallingCodeFetcher(simCardCallingCodeHelper, simCardCallingCodeHelper.telephonyManager.simCountryIso).fetchCallingCode() }
                if (!countryCode.isNullOrEmpty()) checkPhone()
            }
            mutableEvents.value = CredentialsEvent.PhoneValidated(getHintText(), countryCode, isPhoneValid())
        }
    }

    fun onPinTyped(pin: String, hash: String? = null) {
        viewModelScope.launch {
            mutableEvents.value = CredentialsEvent.PinSubmitting
            try {
                // If loginResponse is missing, these !! calls throw inside the try, so the failure
                // is handled like a failed verification.
                userCredentialsManager.verifyPin(loginResponse!!, pin, hash)
                // A new account ends at AccountCreated. For an existing user, the details must be
                // downloaded before LoginComplete is posted.
                if (loginResponse!!.new) {
                    mutableEvents.value = CredentialsEvent.AccountCreated(loginResponse!!.id)
                } else {
                    userCredentialsManager.downloadUserDetails(loginResponse!!.id)
                    mutableEvents.value = CredentialsEvent.LoginComplete
                }
            } catch (exception : Exception) {
                handleError(exception)
                // After an error the screen goes back to its entry step. Email flows get
                // EmailRetry, and every other type, null included, gets the SmsSent event again
                // with a fresh cooldown.
                if (signUpLoginType == SignUpLoginType.EMAIL) {
                    mutableEvents.value = CredentialsEvent.EmailRetry
                } else {
                    emitSmsSent()
                }
            }
        }
    }

    fun observeDeepLinks(observe : Boolean) {
        if (observe) {
            deepLinkManager.verification.observeForever(this.deepLinkObserver)
        } else {
            deepLinkManager.verification.removeObserver(this.deepLinkObserver)
        }
    }
}
