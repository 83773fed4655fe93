/*
 * Screen for editing the user's name, username and avatar. onViewReady obtains the view model,
 * starts setup with an optional user ID and adjusts the UI for the create-profile flow.
 * onPostViewCreated wires the listeners, which all call back into this fragment's view model, and
 * observes the loaded user and the view model's credential, username and error state.
 * onActivityResult chains the camera or gallery result into a crop, then shows the cropped avatar
 * and records its path. Saving ends when the credentials state becomes Saved, which pops the
 * screen off the parent's back stack.
 */
package settings.profile.ui

import app.ui.view.show
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.injection.viewmodels.ViewModelFactory
import app.state.Status
import app.ui.base.BaseViewBindingFragment
import app.ui.view.hideKeyboard
import app.util.inject
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick
import app.ui.view.TextChangedListener
import app.ui.view.showKeyboard
import app.ui.common.extensions.startCrop
import app.ui.view.EditorActionListener
import app.ui.view.showGone
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.coroutines.launch
import profile.state.SettingsProfileState as CredentialsState
import profile.state.ProfileState
import profile.state.UsernameState
import profile.viewmodel.LoadUserCoroutine
import profile.viewmodel.SetupCoroutine
import profile.viewmodel.SettingsProfileViewModel
import ui.base.banner.showErrorBanner
import world.skratch.app.R
import world.skratch.app.databinding.FragmentSettingsProfileBinding
import world.skratch.app.services.database.model.User
import javax.inject.Inject

class SettingsProfileFragment : BaseViewBindingFragment<FragmentSettingsProfileBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned only in onViewReady. The listeners, observers and result handling all read it, so
     * they throw if they run before that assignment.
     */
    lateinit var viewModel: SettingsProfileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The fragment's view is inflated and bound through ProfileBindingFactory.
     */
    override val bindingInflater = ProfileBindingFactory

    override fun onPreAttach() {
        // Runs the injection that should fill the @Inject field viewModelFactory before
        // onViewReady reads it.
        inject()
    }

    override fun onViewReady() {
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)[SettingsProfileViewModel::class.java]
        // The containsKey check keeps a missing user ID as null, because Bundle.getLong would
        // return 0 for an absent key.
        val userId = arguments?.let {
            if (it.containsKey("key_userid")) {
                it.getLong("key_userid")
            } else { null }
        }
        viewModel.viewModelScope.launch(block = SetupCoroutine(viewModel, userId))
        // A missing key_is_createprofile counts as false, so showGone gets true everywhere except
        // the create-profile flow.
        binding.btnBack.showGone(!(arguments?.getBoolean("key_is_createprofile") ?: false))
        if (arguments?.getBoolean("key_is_createprofile") ?: false) {
            // In the create-profile flow, the name field gets focus and the keyboard opens
            // immediately.
            binding.etName.requestFocus()
            binding.etName.showKeyboard(true)
        }
    }

    /**
     * A null URL shows the empty-profile placeholder. Any URL is loaded with that placeholder as
     * fallback and switches logo to the edit icon. The null branch leaves logo unchanged.
     */
    fun showAvatar(url: String?) {
        if (url == null) {
            binding.imgProfile.loadImage(R.drawable.ic_profile_empty)
        } else {
            binding.imgProfile.loadImage(url, R.drawable.ic_profile_empty, true)
            binding.logo.setImageResource(R.drawable.ic_edit)
        }
    }

    fun exitScreen() {
        activity?.hideKeyboard()
        // Pops the parent fragment's child back stack, and does nothing when there is no parent
        // fragment.
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every cancelled or failed result is ignored, including a cancelled crop.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Take picture from camera result.
            100 -> {
                // The photo is read back from the same file-provider URI that ImageSourceHandler
                // gave the camera. The result Intent itself is not used.
                startCrop(viewModel.fileProvider.getUriForFile(viewModel.fileProvider.cacheDir!!))
            }

            // Get Image from gallery/dirive result.
            101 -> {
                // The gallery returns the chosen content URI in data, and a missing URI is
                // ignored.
                data?.data?.let { sourceUri ->
                    startCrop(sourceUri)
                }
            }

            // Capture crop result.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                showAvatar(result.uri.path)
                val path = result.uri.path
                // The avatar counts as edited only when a previous path existed and differs. For
                // example, with avatarPath null, the first crop just stores its path without
                // calling onProfileEdited.
                val avatarPath = viewModel.avatarPath
                if (avatarPath != null && avatarPath != path) {
                    viewModel.onProfileEdited()
                }
                viewModel.avatarPath = path
            }
        }
    }

    override fun onPostViewCreated() {
        // The empty listener makes the footer consume taps.
        binding.footer.setOnClickListener(EmptyClickListener)
        binding.btnBack.onClick(action = SettingsActionFunction(0, this))
        binding.imgProfile.onClick(action = SettingsActionFunction(1, this))

        // The setText calls in the user observer below also pass through these handlers.
        binding.etName.addTextChangedListener(TextChangedListener(ProfileTextChangeHandler(0, this)))

        binding.etUsername.addTextChangedListener(TextChangedListener(ProfileTextChangeHandler(1, this)))

        // The keyboard's send action on the username field saves, just as the done button does.
        binding.etUsername.setOnEditorActionListener(
            EditorActionListener(EditorInfo.IME_ACTION_SEND,
                action = SettingsActionFunction(2, this))
        )

        binding.btnDone.onClick(true, SettingsActionFunction(3, this))

        // The liveData block runs LoadUserCoroutine once this observer is active. A null user
        // shows the placeholder avatar and clears both fields.
        observe(liveData(block = LoadUserCoroutine(viewModel))) { user: User? ->
            showAvatar(user?.avatar)
            binding.etName.setText(user?.name)
            binding.etUsername.setText(user?.username)
        }

        // Saved leaves the screen. Any other state shows the done button only for CredentialsState
        // or Saving, and sets Idle to disabled, valid credentials to enabled, invalid credentials
        // to disabled and Saving to loading.
        observe(viewModel.credentialsStateLive) { state ->
            if (state is CredentialsState.Saved) {
                exitScreen()
            } else {
                binding.btnDone.show(
                    state is CredentialsState.CredentialsState || state is CredentialsState.Saving,
                    true
                )
                binding.btnDone.state = when (state) {
                    is CredentialsState.Idle -> Status.DISABLED
                    is CredentialsState.CredentialsState -> if (state.valid) {
                        Status.ENABLED
                    } else {
                        Status.DISABLED
                    }
                    is CredentialsState.Saving -> Status.LOADING
                    is CredentialsState.Saved -> Status.ENABLED
                }
            }
        }

        // Each of the four username indicators is tied to exactly one UsernameState: checking,
        // available, unchecked or taken.
        observe(viewModel.usernameStateLive) { state ->
            binding.progressBarUsername.showGone(state is UsernameState.Checking)
            binding.imgTick.showGone(state is UsernameState.Available)
            binding.tvUsername.showGone(state is UsernameState.Unchecked)
            binding.tvUsernameError.showGone(state is UsernameState.Taken)
        }

        // Only ErrorState events raise a banner, and nothing appears once the fragment has no
        // activity.
        observe(viewModel.errorEventsLive) { error ->
            if (error is ProfileState.ErrorState) {
                activity?.showErrorBanner(error.title, error.message)
            }
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
