package app.di.provider.media

import androidx.lifecycle.viewModelScope
import app.auth.state.LoginState
import app.di.component.idleUntil
import app.network.api.API_URL_PROPERTY
import app.signup.state.CredentialsEvent
import app.signuplogin.container.model.SignUpLoginMode
import app.signuplogin.container.model.SignUpLoginType
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.viewmodel.SettingsProfileViewModel
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class SignUpLoginCredentialsViewModelTest {
    companion object {
        // the Application builds the key store before a test method runs
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun signUpByPhoneWithTheSmsCodeThenCreatingTheProfileLogsIn() {
        System.setProperty(API_URL_PROPERTY, server.start())
        val component = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val signUp = component.viewModelFactory.get().create(SignUpLoginCredentialsViewModel::class.java)
        val events = mutableListOf<CredentialsEvent>()
        signUp.events.observeForever { events += it }
        signUp.signUpType = SignUpLoginMode.SIGN_UP
        signUp.loginType = SignUpLoginType.PHONE
        signUp.countryCode = "44"
        signUp.phoneNumber = "7700900123"

        signUp.viewModelScope.launch(block = SendSmsCoroutine(signUp))
        idleUntil { events.lastOrNull() is CredentialsEvent.SmsSent }
        signUp.onPinTyped(server.verificationCode("7700900123")!!)
        idleUntil { events.lastOrNull() is CredentialsEvent.AccountCreated }

        val profile = component.viewModelFactory.get().create(SettingsProfileViewModel::class.java)
        profile.setup((events.last() as CredentialsEvent.AccountCreated).accountId)
        profile.displayName = "Ada Lovelace"
        profile.username = "ada"
        profile.checkUsername()
        idleUntil { profile.credentialsStateLive.value.let { it is profile.state.SettingsProfileState.CredentialsState && it.valid } }
        profile.updateUser()
        idleUntil { signUp.userCredentialsManager.userState.value == LoginState.LOGGED_IN }

        assertEquals("ada", signUp.userCredentialsManager.user.value?.username)
    }
}
