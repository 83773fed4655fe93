/*
 * Runs the credentials step of sign-up and login: a pager of input pages, built for either email
 * or phone, driven by a view model's event and state streams. onViewReady creates the view model
 * and adapter, then setLoginType fills the pager and attaches presenters. onPostViewCreated wires
 * the buttons and observers, which turn each CredentialsEvent into titles, page changes, loading
 * flags and button visibility. The adapter's callback fields are shared state: each login-type
 * switch reassigns them, and every handler acts through whichever ones are set. Handlers read the
 * lateinit viewModel and pagerAdapter, so they need onViewReady to have run first.
 */
package app.signup.callbacks

import app.ui.view.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import app.animation.createCountdownAnimator
import app.animation.getShakeAnimation
import app.di.provider.media.SignUpLoginCredentialsViewModel
import app.injection.viewmodels.ViewModelFactory
import app.places.countrylist.ui.toBoldSpannable
import app.signup.fragment.SignupCreateProfileFragment
import app.signup.pager.CredentialsPagerAdapter
import app.signup.state.CredentialsEvent
import app.signup.state.SignUpLoginState
import signup.terms.LegalLinkListener
import signup.email.EmailInputView
import signup.email.EmailLinkView
import signup.phone.PhoneInputView
import signup.pin.PinClearAction
import signup.pin.PinInputView
import signup.pin.TimeoutProgressUpdater
import signup.pin.TimeoutResetAction
import app.signuplogin.container.ui.SignUpLoginContainerFragment
import app.state.Status
import app.ui.base.BaseViewBindingFragment
import ui.base.banner.showErrorBanner
import app.ui.view.showGone
import app.ui.view.getColorCompat
import app.util.inject
import app.ui.view.observe
import app.util.openCustomTabs
import app.util.releaseInject
import app.ui.view.showKeyboard
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.databinding.FragmentSignuploginCredentialsBinding
import world.skratch.app.scenes.main.container.ui.MainActivity
import app.signuplogin.container.model.SignUpLoginMode
import app.signuplogin.container.model.SignUpLoginType
import app.signuplogin.container.model.SignUpLoginType.EMAIL
import app.signuplogin.container.model.SignUpLoginType.PHONE
import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinTimeoutView
import world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin.PinView
import javax.inject.Inject

/**
 * Screen for entering an email or phone number and then the code, with a type-switch button, a
 * back button and a secondary email action above the pager.
 */
class SignUpCredentialsFragment : BaseViewBindingFragment<FragmentSignuploginCredentialsBinding>() {
    /**
     * Read in onViewReady to build the view model, so injection must have filled it before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lateinit: set in onViewReady; any use before that throws.
     */
    private lateinit var viewModel: SignUpLoginCredentialsViewModel
    /**
     * Holds the current pages and the typed callbacks the handlers talk to; replaced only in
     * onViewReady, while its pages are swapped in setLoginType.
     */
    private lateinit var pagerAdapter: CredentialsPagerAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignuploginCredentialsBinding =
        FragmentSignuploginCredentialsBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // The factory supplies the view model's dependencies; ViewModelProviders keeps one
        // instance per fragment and hands the same one back on later calls.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SignUpLoginCredentialsViewModel::class.java)

        (activity as? MainActivity)?.setStatusBarDarkText(false)

        pagerAdapter = CredentialsPagerAdapter(requireContext())
        binding.inputViewPager.adapter = pagerAdapter
        // Requires the "key_login_type" argument; if it is missing, the null cast to
        // SignUpLoginType throws.
        setLoginType(arguments?.getSerializable("key_login_type") as SignUpLoginType)
    }

    /**
     * Returns every page to a non-loading state: both action buttons enabled, the pin step not
     * loading with its countdown animator cancelled, and the link page's loading off. The event
     * observer calls it first for every event.
     */
    fun resetLoadingState() {
        pagerAdapter.emailCallbacks?.actionButtonState = Status.ENABLED

        pagerAdapter.stepListener?.apply {
            loading = false
            findViewById<PinTimeoutView>(R.id.pinTimeoutView).valueAnimator?.cancel()
        }

        pagerAdapter.phoneCallbacks?.setLoading(false)

        pagerAdapter.pinCallbacks?.actionButtonState = Status.ENABLED
    }

    /**
     * Same precondition as the login type: a missing "key_login_mode" argument makes the cast
     * throw.
     */
    private fun getLoginMode() =
        arguments?.getSerializable("key_login_mode") as SignUpLoginMode

    /**
     * Does nothing when the pager is already on index, so repeated events neither clear the pin
     * nor recompute inputEnable.
     */
    private fun showPage(index: Int) {
        if (binding.inputViewPager.currentItem != index) {
            binding.inputViewPager.currentItem = index

            // The pin page is index 2 in email mode (input, link, pin) and index 1 in phone mode
            // (input, pin). For example, email mode with showPage(1) disables pin input and
            // showPage(2) enables it.
            val inputEnable = if (viewModel.loginType == EMAIL) {
                index == 2
            } else {
                index == 1
            }
            pagerAdapter.stepListener?.apply {
                this.inputEnable = inputEnable
                findViewById<PinView>(R.id.pinView).clearPin()
            }
        }
    }

    /**
     * Rebuilds the pages for the given type, stores the type in the view model, runs that type's
     * check, then attaches one presenter per callback.
     */
    private fun setLoginType(loginType: SignUpLoginType) {
        when (loginType) {
            EMAIL -> {
                // Email mode sets emailCallbacks, phoneCallbacks and stepListener; pinCallbacks
                // keeps whatever it held before.
                pagerAdapter.views = arrayOf(
                    EmailInputView(pagerAdapter.context).also {
                        pagerAdapter.emailCallbacks = it
                    },
                    EmailLinkView(pagerAdapter.context).also {
                        pagerAdapter.phoneCallbacks = it
                    },
                    PinInputView(pagerAdapter.context).also {
                        pagerAdapter.stepListener = it
                    }
                )
                pagerAdapter.refreshPages()
            }

            PHONE -> {
                // Phone mode sets only pinCallbacks and stepListener; the other two fields keep
                // their earlier values.
                pagerAdapter.views = arrayOf(
                    PhoneInputView(pagerAdapter.context).also {
                        pagerAdapter.pinCallbacks = it
                    },
                    PinInputView(pagerAdapter.context).also {
                        pagerAdapter.stepListener = it
                    }
                )
                pagerAdapter.refreshPages()
            }
        }

        viewModel.apply {
            signUpType = getLoginMode()
            // Stored here because showPage and the switch button decide by viewModel.loginType.
            this.loginType = loginType
            when (loginType) {
                EMAIL -> checkEmail()
                PHONE -> checkPhone()
            }
        }

        // Each presenter gets this fragment; a field that is null gets no listener.
        pagerAdapter.emailCallbacks?.listener = EmailCredentialsPresenter(this@SignUpCredentialsFragment)
        pagerAdapter.phoneCallbacks?.onActionClickedListener =
            OpenEmailClientAction(this@SignUpCredentialsFragment)
        pagerAdapter.pinCallbacks?.listener = PhoneCredentialsPresenter(this@SignUpCredentialsFragment)
        pagerAdapter.stepListener?.listener = PinCredentialsPresenter(this@SignUpCredentialsFragment)
    }

    override fun onPostViewCreated() {
        binding.contentLayout.setOnClickListener {
            // Consumes clicks without any action
        }

        // Toggles between the two types, which rebuilds the pager each time.
        binding.btnLoginTypeSwitch.onClick {
            setLoginType(
                if (viewModel.loginType == EMAIL) {
                    PHONE
                } else {
                    EMAIL
                }
            )
        }

        binding.btnBack.onClick(true) {
            // Steps back based on the latest event: EmailSent reruns the email check, EmailRetry
            // re-emits EmailSent with the stored email (or "" when it is null), and SmsSent reruns
            // the phone check. Other events do nothing.
            when (viewModel.mutableEvents.value) {
                is CredentialsEvent.EmailSent -> {
                    viewModel.checkEmail()
                }
                is CredentialsEvent.EmailRetry -> {
                    viewModel.mutableEvents.value = CredentialsEvent.EmailSent(viewModel.email.orEmpty())
                }
                is CredentialsEvent.SmsSent -> {
                    viewModel.checkPhone()
                }
                else -> {}
            }
        }

        binding.btnSecondaryAction.onClick(true) {
            // Only while the link page is showing (EmailSent) does this move to EmailRetry, which
            // the observer turns into the code page at index 2.
            if (viewModel.mutableEvents.value is CredentialsEvent.EmailSent) {
                viewModel.mutableEvents.value = CredentialsEvent.EmailRetry
            }
        }

        binding.signUpAgreeTextView.listener = object : LegalLinkListener {
            override fun onTermsClicked() {
                activity?.openCustomTabs(getString(R.string.url_terms))
            }

            override fun onPrivacyClicked() {
                activity?.openCustomTabs(getString(R.string.url_privacy))
            }
        }

        // Every event first clears loading; then the branches for IdleEvent, PhoneRetry and
        // PinSubmitting set loading again where needed.
        observe(viewModel.events) { event ->
            resetLoadingState()

            // Only EmailValidated counts here; it later drives the switch and back button
            // visibility.
            val isEmailEvent = event is CredentialsEvent.EmailValidated

            if (event is CredentialsEvent.EmailValidated) {
                binding.btnLoginTypeSwitch.text = getString(R.string.signup_phone_use)
                binding.tvTitle.text = event.title

                pagerAdapter.emailCallbacks?.apply {
                    actionButtonState = if (event.isValid) {
                        Status.ENABLED
                    } else {
                        Status.DISABLED
                    }

                    // Focuses the email field and opens the keyboard on every EmailValidated
                    // event.
                    val etEmailEI = findViewById<EditText>(R.id.etEmailEI)
                    etEmailEI.requestFocus()
                    etEmailEI.showKeyboard(true)
                }
                showPage(DEFAULT_INDEX)
            } else if (event is CredentialsEvent.IdleEvent) {
                pagerAdapter.emailCallbacks?.apply {
                    actionButtonState = Status.LOADING
                }
            } else if (event is CredentialsEvent.EmailSent) {
                binding.tvTitle.text = getString(R.string.signup_email_link_tap)
                binding.btnSecondaryAction.text = getString(R.string.signup_email_link_notworking)

                val emailSentTo = event.emailSentTo
                val content = getString(R.string.signup_email_sent, emailSentTo)
                binding.tvStatus.text = content.toBoldSpannable(emailSentTo)

                showPage(1)
            } else if (event is CredentialsEvent.EmailRetry) {
                binding.tvTitle.text = getString(R.string.signup_email_code_enter)

                showPage(2)
            } else if (event is CredentialsEvent.PhoneValidated) {
                val codeName = event.title
                val code = event.message
                binding.btnLoginTypeSwitch.text = getString(R.string.signup_email_use)
                binding.tvTitle.text = codeName

                pagerAdapter.pinCallbacks?.apply {
                    actionButtonState = if (event.isValid) {
                        Status.ENABLED
                    } else {
                        Status.DISABLED
                    }
                    // The event's message carries the calling code for the phone input.
                    callingCode = code
                }
                showPage(DEFAULT_INDEX)
            } else if (event is CredentialsEvent.PhoneRetry) {
                pagerAdapter.pinCallbacks?.actionButtonState = Status.LOADING
                pagerAdapter.stepListener?.loading = true
            } else if (event is CredentialsEvent.SmsSent) {
                val smsSentTo = event.smsSentTo
                // The countdown length in seconds; it also becomes the progress bar max. With 30,
                // the bar runs from 30 down as the animator ticks.
                val total = event.cooldownSeconds
                binding.tvTitle.text = getString(R.string.signup_phone_pin)
                val content = getString(R.string.signup_phone_sent, smsSentTo)
                binding.tvStatus.text = content.toBoldSpannable(smsSentTo)

                pagerAdapter.stepListener?.apply {
                    findViewById<PinTimeoutView>(R.id.pinTimeoutView).apply {
                        // Cancels any running countdown so two animators never update the same
                        // view.
                        valueAnimator?.cancel()
                        showProgress(false)

                        findViewById<ProgressBar>(R.id.progressBarPT).max = total
                        val animator = createCountdownAnimator(
                            total,
                            TimeoutProgressUpdater(this, total),
                            TimeoutResetAction(this)
                        )
                        // Kept on the view so resetLoadingState can cancel it later.
                        valueAnimator = animator
                        animator.start()
                    }
                }
                showPage(1)
            } else if (event is CredentialsEvent.PinSubmitting) {
                pagerAdapter.stepListener?.loading = true
                pagerAdapter.phoneCallbacks?.setLoading(true)
            } else if (event is CredentialsEvent.LoginComplete) {
                resetLoadingState()
            } else if (event is CredentialsEvent.AccountCreated) {
                // Opens profile creation with the new id under "key_userid", via the parent
                // container if it is one.
                val accountId = event.accountId

                (parentFragment as? SignUpLoginContainerFragment)?.navigateTo(
                    SignupCreateProfileFragment().apply {
                        arguments = Bundle().apply {
                            putLong("key_userid", accountId)
                        }
                    },
                    isOnTop = false
                )
            }

            // The type switch shows only on the two input pages, after EmailValidated or
            // PhoneValidated.
            binding.btnLoginTypeSwitch.show(isEmailEvent || event is CredentialsEvent.PhoneValidated, true)

            // Back is hidden on the input pages and during loading events. It shows for any other
            // event, such as EmailSent, EmailRetry or SmsSent.
            binding.btnBack.show(
                !isEmailEvent &&
                        event !is CredentialsEvent.IdleEvent &&
                        event !is CredentialsEvent.PhoneValidated &&
                        event !is CredentialsEvent.PhoneRetry &&
                        event !is CredentialsEvent.PinSubmitting &&
                        event !is CredentialsEvent.LoginComplete,
                true
            )

            binding.btnSecondaryAction.show(event is CredentialsEvent.EmailSent, true)

            // Runs after showPage, so currentItem already reflects this event. Legal text shows
            // only in SIGN_UP mode on page 0.
            binding.signUpAgreeTextView.showGone(
                getLoginMode() == SignUpLoginMode.SIGN_UP &&
                        binding.inputViewPager.currentItem == 0
            )

            // The status line (email or SMS destination) shows on any page after the first.
            binding.tvStatus.showGone(
                binding.inputViewPager.currentItem > 0
            )
        }

        // ErrorState shows a banner. EmptyState marks each pin field in the error colour and
        // shakes the pin view, passing PinClearAction(this) to the animation.
        observe(viewModel.state) { state ->
            if (state is SignUpLoginState.ErrorState) {
                activity?.showErrorBanner(state.title, state.message)
            } else if (state is SignUpLoginState.EmptyState) {
                pagerAdapter.stepListener?.apply {
                    findViewById<PinView>(R.id.pinView).apply {
                        pinFields?.forEach { tvKey ->
                            tvKey.setTextColor(context.getColorCompat(R.color.error))
                        }

                        // The !! throws if getShakeAnimation returns null.
                        startAnimation(context.getShakeAnimation(PinClearAction(this))!!)
                    }
                }
            }
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases injection on the host activity after the superclass has finished destroying.
        activity?.releaseInject()
    }

    companion object {
        /**
         * The first pager page, the input page in both modes.
         */
        private const val DEFAULT_INDEX = 0

        /**
         * Gives code outside this class read access to the private viewModel; it needs onViewReady
         * to have run first.
         */
        fun viewModelOf(signUpCredentialsFragment: SignUpCredentialsFragment) =
            signUpCredentialsFragment.viewModel
    }
}
/**
 * Receiver form of viewModelOf, for callers that hold the fragment.
 */
fun SignUpCredentialsFragment.viewModelOf() = SignUpCredentialsFragment.viewModelOf(this)
