/*
 * Drives sign-up and log-in through SignUpCredentialsFragment on a real MainActivity, with a
 * BackendServer started for each test. Each verification code is read from the server the way a
 * user would read the message. openCredentials walks from the tutorial to the credentials page,
 * and sendEmail or sendSms fill the form and wait for the view model's CredentialsEvent. enterCode
 * or typeCode then put the code into the four PIN boxes. savedAccount prepares an existing account
 * on the server before the activity starts, and the tests wait for the create-profile screen, the
 * profile form or the main screen.
 */
package app.signup.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.covid.user.UserCredentialsManager
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.shown
import app.ixralio.ui.MainControllerFragment
import app.network.api.API_URL_PROPERTY
import app.places.manager.AlreBexManager
import app.signup.fragment.SignupCreateProfileFragment
import app.signup.state.CredentialsEvent
import app.state.Status
import app.tutorial.container.TutorialContainerFragment
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import onboarding.scanmap.ScanMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.profile.ui.SettingsProfileFragment
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.app.utils.AppDeepLinkActivity
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.services.network.model.UpdateUserDto
import world.skratch.app.services.network.model.UserTerritoriesDto

/** A logged-out user signs up by e-mail, or logs in by SMS, from the tutorial's sign-up and log-in entries. */
@RunWith(RobolectricTestRunner::class)
class SignUpCredentialsFragmentTest {
    companion object {
        /**
         * Installed once for the class, before any test reaches the credentials code.
         */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stopServer
     * ends it afterwards.
     */
    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    /**
     * A getter, so the component is fetched again on each use and the manager always comes from
     * the current test's application.
     */
    private val users get() = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent.provided<UserCredentialsManager>("userCredentialsManager")

    /** Tutorial -> skip -> scan map -> skip -> sign up (or log in). */
    private fun MainActivity.openCredentials(login: Boolean): SignUpCredentialsFragment {
        idleUntil { shown<TutorialContainerFragment>() != null }
        shown<TutorialContainerFragment>()!!.binding.btnSkip.performClick()
        idleUntil { shown<ScanMapFragment>() != null }
        shown<ScanMapFragment>()!!.binding.btnSkip.performClick()
        // Skip on the scan map keeps the same fragment. The next tap picks btnSecondaryAction for
        // log-in or btnAction for sign-up.
        shown<ScanMapFragment>()!!.binding.let { if (login) it.btnSecondaryAction else it.btnAction }.performClick()
        idleUntil { shown<SignUpCredentialsFragment>() != null }
        return shown<SignUpCredentialsFragment>()!!
    }

    /** Signs [contact] up on the backend stand-in as the app does, lets [saved] store what the account keeps there, and logs out. */
    private fun savedAccount(contact: String, sms: Boolean, saved: suspend (Long) -> Unit) = runBlocking {
        // Either path verifies with the code the server issued for the contact, so saved runs with
        // the id of a verified account.
        val login = if (sms) users.signupSms(contact, "1") else users.signupEmail(contact)
        users.verifyPin(login, server.verificationCode(contact)!!, null)
        saved(login.id)
        // Logging out leaves the account on the server, while the app that the test then starts is
        // logged out and begins at the tutorial.
        users.logout()
    }

    /** Signs up by e-mail: types the address and sends it. */
    private fun sendEmail(before: () -> Unit = {}, check: (MainActivity, SignUpCredentialsFragment) -> Unit) {
        // The URL is set before before() runs, because savedAccount inside before() already calls
        // the server.
        System.setProperty(API_URL_PROPERTY, server.start())
        before()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Every e-mail test goes the sign-up way with the same address, and the test's check
            // reads that address's code from the server.
            val fragment = activity.openCredentials(login = false)
            fragment.sendEmail("new@example.com")
            check(activity, fragment)
        }
    }

    /** Switches to the phone, types the number and sends the SMS. */
    private fun SignUpCredentialsFragment.sendSms(number: String) {
        // The switch brings up the phone form. The send button is pressed only after the view
        // model reports the number valid.
        binding.btnLoginTypeSwitch.performClick()
        requireView().findViewById<EditText>(R.id.etPhonePI).setText(number)
        idleUntil { (viewModelOf().events.value as? CredentialsEvent.PhoneValidated)?.isValid == true }
        requireView().findViewById<View>(R.id.btnPhoneActionPI).performClick()
        // The helper returns only after SmsSent, so the code exists on the server before the
        // caller reads it.
        idleUntil { viewModelOf().events.value is CredentialsEvent.SmsSent }
    }

    @Test
    fun theCodeFromTheEmailLeadsToTheCreateProfileScreen() = sendEmail { activity, fragment ->
        fragment.enterCode(server.verificationCode("new@example.com")!!)
        idleUntil { activity.shown<SignupCreateProfileFragment>() != null }
    }

    @Test
    fun aTakenUsernameShowsTheTakenMessageThenAFreeOneGoesOnToTheMainScreen() = sendEmail({
        // The clashing account is made before the activity starts: an e-mail account given the
        // username ada and then logged out.
        savedAccount("taken@example.com", sms = false) { id ->
            users.updateBackendUser(id, UpdateUserDto(username = "ada", name = "Ada"), resumeOnError = false)
        }
    }) { activity, fragment ->
        fragment.enterCode(server.verificationCode("new@example.com")!!)
        // The form is used only after its view model has a username, which shows the profile has
        // loaded.
        idleUntil { activity.shown<SettingsProfileFragment>()?.viewModel?.username != null }
        val profile = activity.shown<SettingsProfileFragment>()!!.binding
        profile.etName.setText("Ada Lovelace")
        profile.etUsername.setText("ada")
        // The username check runs asynchronously, so the test waits for the error to show before
        // it reads the taken message for ada.
        idleUntil { profile.tvUsernameError.visibility == View.VISIBLE }
        assertEquals("This username is already taken", profile.tvUsernameError.text.toString())
        profile.etUsername.setText("ada_l")
        // Done reaching ENABLED shows that ada_l was accepted, and the error must be gone by then.
        idleUntil { profile.btnDone.state == Status.ENABLED }
        assertEquals(View.GONE, profile.tvUsernameError.visibility)
        profile.btnDone.performClick()
        idleUntil { activity.shown<MainControllerFragment>() != null }
        assertEquals("ada_l", runBlocking { users.getUserState() }?.username) // as downloaded from the backend
    }

    @Test
    fun theCodeFromTheSmsOfAPhoneSignUpLeadsToTheCreateProfileScreen() {
        System.setProperty(API_URL_PROPERTY, server.start())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragment = activity.openCredentials(login = false)
            // The phone path has no retry page as the e-mail path has. The code is read once
            // SmsSent has arrived and is typed straight into the PIN boxes.
            fragment.sendSms("7700900123")
            fragment.typeCode(server.verificationCode("7700900123")!!)
            idleUntil { activity.shown<SignupCreateProfileFragment>() != null }
        }
    }

    @Test
    fun anSmsLogInBringsTheMarksSavedOnTheBackend() {
        System.setProperty(API_URL_PROPERTY, server.start())
        // The account is created by SMS and gets JPN as visited through the API directly, so the
        // mark exists on the server before the app logs in.
        savedAccount("5550100", sms = true) { id ->
            users.networkHandler.runWithTokenRefreshing {
                users.networkHandler.api.updateVisitedTerritories(id, UserTerritoriesDto(listOf("JPN"), emptyList(), emptyList()))
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragment = activity.openCredentials(login = true)
            fragment.sendSms("5550100")
            fragment.typeCode(server.verificationCode("5550100")!!)
            idleUntil { activity.shown<MainControllerFragment>() != null }
            val marks = (activity.application as SkratchApp).appComponent.provided<AlreBexManager>("alreBexManager")
            // Compares the ids of every place whose visitedState reports visited with exactly JPN,
            // so a missing or extra mark keeps the wait going.
            idleUntil { marks.placesList.value?.filter { it.visitedState?.isVisited() == true }?.map { it.place.id } == listOf("JPN") }
        }
    }

    @Test
    fun theEmailLinkVerifiesThePendingSignUp() = sendEmail { activity, fragment ->
        val link = "https://example.com/verify?code=${server.verificationCode("new@example.com")}" +
            "&hash=${fragment.viewModelOf().loginResponse!!.verificationHash}"
        // The link carries the server's code and the hash from the view model's pending login
        // response. Opening it in AppDeepLinkActivity must move the running MainActivity on to
        // create-profile.
        Robolectric.buildActivity(AppDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        idleUntil { activity.shown<SignupCreateProfileFragment>() != null }
    }
}

/** Types [address] into the e-mail box and sends it. */
fun SignUpCredentialsFragment.sendEmail(address: String) {
    requireView().findViewById<EditText>(R.id.etEmailEI).setText(address)
    // Send is pressed only after the view model marks the address valid. The helper returns once
    // EmailSent has arrived.
    idleUntil { (viewModelOf().events.value as? CredentialsEvent.EmailValidated)?.isValid == true }
    requireView().findViewById<View>(R.id.btnEmailActionEI).performClick()
    idleUntil { viewModelOf().events.value is CredentialsEvent.EmailSent }
}

/** "The link is not working" -> the code page, where the code goes into the PIN boxes. */
fun SignUpCredentialsFragment.enterCode(code: String) {
    // typeCode does not wait, so the EmailRetry event has to be in before the PIN boxes are
    // filled.
    binding.btnSecondaryAction.performClick()
    idleUntil { viewModelOf().events.value is CredentialsEvent.EmailRetry }
    typeCode(code)
}

/** Types [code] into the PIN boxes of the code page, a digit a box, as a user does. */
fun SignUpCredentialsFragment.typeCode(code: String) = listOf(R.id.etPin0, R.id.etPin1, R.id.etPin2, R.id.etPin3).zip(code.toList())
    .forEach { (box, digit) -> requireView().findViewById<EditText>(box).setText(digit.toString()) }
