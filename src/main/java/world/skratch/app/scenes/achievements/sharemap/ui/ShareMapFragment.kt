/*
 * Shows the user's shareable map image with a row of share buttons and a collapsible settings
 * panel for the public switch and the link. onViewReady gets an activity-scoped ShareMapViewModel.
 * onPostViewCreated wires the listeners and renders uiState, so it depends on viewModel already
 * being assigned. Message shares hand text to a fixed app package. Image shares first build a
 * bitmap through ShareBitmapTask and then pass its Uri to a share action. loadingButton remembers
 * which button shows a spinner until the fragment resumes.
 */
package world.skratch.app.scenes.achievements.sharemap.ui

import app.ui.view.show
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.core.main.base.extensions.collapse
import app.ui.view.dpToPx
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick
import app.core.main.base.extensions.onViewCreated
import app.core.main.base.extensions.sendTo
import app.ui.view.showGone
import app.core.main.base.extensions.slideVisibility
import app.injection.viewmodels.ViewModelFactory
import app.ui.base.BaseViewBindingFragment
import app.ui.base.ConfirmDialog
import app.core.main.presentation.achievements.sharemap.export.ShareBitmapTask
import app.achievements.sharemap.model.ShareMapUiState.ShareMapLoaded
import app.achievements.sharemap.model.ShareMapUiState.ShareMapLoading
import app.core.main.presentation.achievements.sharemap.share.ShareMapCallback
import app.core.main.presentation.achievements.sharemap.share.ShareToInstagramAction
import app.core.main.presentation.achievements.sharemap.share.ShareToOtherAction
import app.core.main.presentation.achievements.sharemap.viewmodel.CopyLinkCoroutine
import app.achievements.sharemap.ShareMapViewModel
import app.core.main.presentation.achievements.sharemap.viewmodel.TogglePublicCoroutine
import app.animation.animateHeight
import app.animation.getMediumAnimationDuration
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import world.skratch.app.R
import app.explore.binding.FragmentSharemapBinding
import world.skratch.app.scenes.achievements.sharemap.view.LoadableRoundButton
import javax.inject.Inject

internal class ShareMapFragment : BaseViewBindingFragment<FragmentSharemapBinding>() {

    /**
     * Measured height of shareLayout, recorded once it is laid out and 0 before that; it is the
     * collapsed height of the settings panel and the target when the panel closes.
     */
    private var shareLayoutHeight = 0

    private lateinit var viewModel: ShareMapViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The button whose spinner was turned on by shareImage; onResume switches it off after the
     * user returns from the share target.
     */
    private var loadingButton: LoadableRoundButton? = null

    /**
     * Kept in a field so the state observer can detach and reattach the same instance; each change
     * launches TogglePublicCoroutine with the new checked value.
     */
    private val publicSwitchListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.viewModelScope.launch(block = TogglePublicCoroutine(viewModel, checked, null))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSharemapBinding =
            FragmentSharemapBinding::inflate

    override fun onPreAttach() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewReady() {
        // Scoped to the activity rather than the fragment, so this fragment sees the same view
        // model instance the activity's provider hands out.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(ShareMapViewModel::class.java)

        // Height can only be read after layout; collapsing layoutSettings to the share row's
        // height keeps the settings hidden at start.
        binding.shareLayout.onViewCreated {
            shareLayoutHeight = binding.shareLayout.height
            binding.layoutSettings.collapse(shareLayoutHeight)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the spinner of whichever button started a share, then drops the reference so a
        // later resume does nothing.
        loadingButton?.loading = false
        loadingButton = null
    }

    override fun onPostViewCreated() {
        binding.imgSettings.onClick { binding.toggleSettings(true) }

        binding.imgClose.onClick { binding.toggleSettings(false) }

        binding.switchPublic.setOnCheckedChangeListener(publicSwitchListener)

        binding.tvCopy.setOnClickListener {
            val link = viewModel.link
            if (link != null) {
                // The clip label is the app name; only the link text itself is copied.
                val data = ClipData.newPlainText(viewModel.context.getString(R.string.app_name), link)
                viewModel.clipboardManager.setPrimaryClip(data)
                // linkCopied records whether a link existed, and CopyLinkCoroutine is launched in
                // both branches so the view model can react either way.
                viewModel.linkCopied = true
            } else {
                viewModel.linkCopied = false
            }
            viewModel.viewModelScope.launch(block = CopyLinkCoroutine(viewModel, null, null))
        }

        binding.imgInstagram.setOnClickListener {
            // Declared lateinit so the lambda can pass a reference to itself into
            // ShareToInstagramAction.
            lateinit var shareCallback: ((Uri) -> Unit)

            shareCallback = { uri ->
                binding.imgInstagram.runShareAction(ShareToInstagramAction(shareCallback, uri))
            }

            binding.imgInstagram.shareImage(shareCallback)
        }

        binding.imgWhatsapp.setOnClickListener {
            binding.imgWhatsapp.runShareAction {
                // sendTo targets a fixed package; if that app is missing, runShareAction catches
                // ActivityNotFoundException and shows a dialog.
                activity?.sendTo("com.whatsapp", viewModel.getShareMessage())
            }
        }

        binding.imgFacebook.setOnClickListener {
            binding.imgFacebook.runShareAction {
                activity?.sendTo("com.facebook.katana", viewModel.getShareMessage())
            }
        }

        binding.imgTwitter.setOnClickListener {
            binding.imgTwitter.runShareAction {
                activity?.sendTo("com.twitter.android", viewModel.getShareMessage())
            }
        }

        binding.imgOther.setOnClickListener {
            lateinit var shareCallback: ((Uri) -> Unit)

            shareCallback = { uri ->
                binding.imgOther.runShareAction(ShareToOtherAction(shareCallback, uri))
            }

            binding.imgOther.shareImage(shareCallback)
        }

        observe(viewModel.uiState) { state ->
            when (state) {
                is ShareMapLoading -> {
                    binding.progressBar.showGone(true)
                    binding.tvSMCountries.slideVisibility(show = false)
                }
                is ShareMapLoaded -> {
                    binding.progressBar.showGone(false)
                    binding.tvSMCountries.slideVisibility(show = true)

                    // A null image leaves the previous count, picture and link text in place.
                    state.image?.let { img ->
                        binding.tvCountriesNum.text = img.countriesNum
                        binding.imgMapPic.loadImage(img.bitmap)
                        binding.tvLink.text = img.link
                    }

                    val isPublic = state.isPublic

                    // Detach the listener so restoring the state does not trigger a toggle
                    binding.switchPublic.setOnCheckedChangeListener(null)

                    binding.switchPublic.isChecked = isPublic

                    binding.switchPublic.setOnCheckedChangeListener(publicSwitchListener)

                    // Non-owners get the copy button and owners get the tick; keepSpace holds
                    // their slot in the layout.
                    binding.tvCopy.slideVisibility(show = !state.isOwner, keepSpace = true)

                    binding.imgTick.slideVisibility(show = state.isOwner, keepSpace = true)
                }
            }
        }
    }

    private fun FragmentSharemapBinding.toggleSettings(settings: Boolean) {

        // Opening expands to the card height minus 88 dp: a 1000 px card at density 2 gives 1000 −
        // 176 = 824 px. Closing goes back to shareLayoutHeight.
        val newGlobal = if(settings) {
            cardView.height - cardView.dpToPx(88f).toInt()
        } else shareLayoutHeight

        // Passes the target height and the panel's current measured height, so a toggle that
        // interrupts an earlier one starts from wherever the panel is.
        val animator = layoutSettings.animateHeight(newGlobal, layoutSettings.measuredHeight)
        animator.duration = requireContext().getMediumAnimationDuration()
        animator.start()

        imgSettings.slideVisibility(show = !settings, keepSpace = true)

        imgClose.slideVisibility(show = settings, keepSpace = true)

        settingsContent.slideVisibility(show = settings, keepSpace = true)

        tvShareTitle.setText(if (settings) R.string.share_settings_title else R.string.share_title)

        shareLayout.slideVisibility(show = !settings, keepSpace = true)
    }

    private fun LoadableRoundButton.shareImage(onShare: (uri: Uri) -> Unit) {
        // Taps are ignored while the map is still loading, so the button never enters the loading
        // state without the data the task needs.
        if (viewModel.uiState.value is ShareMapLoading) return

        loading = true

        // Remembered so onResume can stop this spinner once the share screen returns.
        loadingButton = this

        val activity = requireActivity()

        // Renders the share image from the progress text, the percentage and the map bitmap;
        // ShareMapCallback carries onShare, which receives the resulting Uri.
        ShareBitmapTask(
                context = activity,
                text = viewModel.progressText!!,
                progress = viewModel.progressPercent,
                image = viewModel.mapBitmap!!,
                callback = ShareMapCallback(this@ShareMapFragment, onShare)
        )
    }

    /**
     * If no activity can handle the share intent, an explanatory dialog appears and this button's
     * spinner is reset.
     */
    private fun LoadableRoundButton.runShareAction(action: () -> Unit) {
        try {
            action()
        } catch (e: ActivityNotFoundException) {
            ConfirmDialog(
                    requireContext(),
                    getString(R.string.share_app_title),
                    getString(R.string.share_app_message),
                    getString(R.string.app_got_it),
                    null,
                    null
            ).show()

            loading = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
