package app.scenes.settings.viewmodel

import app.auth.signup.error.AccountNotExistsEmailError
import app.auth.state.LoginState
import app.di.component.idleUntil
import app.di.component.provided
import app.covid.user.UserCredentialsManager
import app.network.api.API_URL_PROPERTY
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class SettingsMainViewModelTest {
    companion object {
        // the Application builds the key store before a test method runs
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * One server per test instance, stopped after each test.
     */
    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun logOutClearsTheStoreAndDeleteRemovesTheAccount() {
        // The URL is set before the component is fetched, so the network stack uses this server.
        System.setProperty(API_URL_PROPERTY, server.start())
        val component = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val settings = component.viewModelFactory.get().create(SettingsMainViewModel::class.java)
        val users = component.provided<UserCredentialsManager>("userCredentialsManager")
        logIn(users, signUp = true)

        settings.logout()
        idleUntil { users.userState.value == LoginState.LOGGED_OUT }
        // getUserState gives null once logout has cleared the store.
        assertNull(runBlocking { users.getUserState() })

        logIn(users, signUp = false)
        // Logged back in with the same address, so the account being deleted is the one created
        // above.
        settings.deleteAccount()
        idleUntil { users.userState.value == LoginState.LOGGED_OUT }
        // runBlocking rethrows the login failure, so assertThrows sees the error type.
        assertThrows(AccountNotExistsEmailError::class.java) { runBlocking { users.loginEmail("ada@example.com") } }
    }

    /**
     * Signs up or logs in, verifies the pin the server issued, downloads the user details and
     * waits for LOGGED_IN; the second call must use the address the first call created.
     */
    private fun logIn(users: UserCredentialsManager, signUp: Boolean) = runBlocking {
        val response = if (signUp) users.signupEmail("ada@example.com") else users.loginEmail("ada@example.com")
        users.verifyPin(response, server.verificationCode("ada@example.com")!!, null)
        users.downloadUserDetails(response.id)
        idleUntil { users.userState.value == LoginState.LOGGED_IN }
    }
}
