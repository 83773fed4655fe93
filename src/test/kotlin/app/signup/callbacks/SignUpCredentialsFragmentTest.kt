package app.signup.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.component.idleUntil
import app.network.api.API_URL_PROPERTY
import app.signup.fragment.SignupCreateProfileFragment
import app.signup.state.CredentialsEvent
import app.tutorial.container.TutorialContainerFragment
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import onboarding.scanmap.ScanMapFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.app.utils.AppDeepLinkActivity
import world.skratch.app.scenes.main.container.ui.MainActivity

/** A logged-out user signs up by e-mail from the tutorial's sign-up entry. */
@RunWith(RobolectricTestRunner::class)
class SignUpCredentialsFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private inline fun <reified T : Fragment> MainActivity.shown() =
        supportFragmentManager.all().filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }

    /** Tutorial -> skip -> scan map -> skip -> sign up; types the address and sends it. */
    private fun sendEmail(check: (MainActivity, SignUpCredentialsFragment) -> Unit) {
        System.setProperty(API_URL_PROPERTY, server.start())
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idleUntil { activity.shown<TutorialContainerFragment>() != null }
            activity.shown<TutorialContainerFragment>()!!.binding.btnSkip.performClick()
            idleUntil { activity.shown<ScanMapFragment>() != null }
            activity.shown<ScanMapFragment>()!!.binding.btnSkip.performClick()
            activity.shown<ScanMapFragment>()!!.binding.btnAction.performClick()
            idleUntil { activity.shown<SignUpCredentialsFragment>() != null }
            val fragment = activity.shown<SignUpCredentialsFragment>()!!
            fragment.requireView().findViewById<EditText>(R.id.etEmailEI).setText("new@example.com")
            idleUntil { (fragment.viewModelOf().events.value as? CredentialsEvent.EmailValidated)?.isValid == true }
            fragment.requireView().findViewById<View>(R.id.btnEmailActionEI).performClick()
            idleUntil { fragment.viewModelOf().events.value is CredentialsEvent.EmailSent }
            check(activity, fragment)
        }
    }

    @Test
    fun theCodeFromTheEmailLeadsToTheCreateProfileScreen() = sendEmail { activity, fragment ->
        fragment.binding.btnSecondaryAction.performClick()
        idleUntil { fragment.viewModelOf().events.value is CredentialsEvent.EmailRetry }
        fragment.viewModelOf().onPinTyped(server.verificationCode("new@example.com")!!)
        idleUntil { activity.shown<SignupCreateProfileFragment>() != null }
    }

    @Test
    fun theEmailLinkVerifiesThePendingSignUp() = sendEmail { activity, fragment ->
        val link = "https://example.com/verify?code=${server.verificationCode("new@example.com")}" +
            "&hash=${fragment.viewModelOf().loginResponse!!.verificationHash}"
        Robolectric.buildActivity(AppDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        idleUntil { activity.shown<SignupCreateProfileFragment>() != null }
    }
}
