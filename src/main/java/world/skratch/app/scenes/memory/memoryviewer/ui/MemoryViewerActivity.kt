/*
 * Shows the memories of one place as a large viewer with a horizontal thumbnail strip below it.
 * Injection runs first, then setupViews builds the view model and adapter and starts loading once
 * the root layout is measured, and onContentReady wires the viewer callbacks and observes the view
 * model. Each loaded list is diffed into the thumbnail adapter and then passed to showMemoryAt.
 * Selection is held in viewModel.selectedItem and viewModel.count. Thumbnail taps, the next button
 * and list loads all reach setCurrentMemory, which either acts on the current memory's playback
 * state or switches the viewer to a new one.
 */
package world.skratch.app.scenes.memory.memoryviewer.ui

import app.ui.view.show
import android.animation.AnimatorSet
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R
import app.ui.base.BaseViewBindingActivity
import app.ui.base.ConfirmDialog
import app.ui.view.addStatusBarPadding
import app.ui.view.afterMeasured
import app.ui.view.dpToPx
import app.ui.view.setupWindow
import app.ui.view.observe
import app.ui.view.runDelayed
import app.ui.view.onClick
import app.ui.view.showGone
import world.skratch.app.core.extensions.showOnboardingDialog
import app.ui.view.showTooltipAbove
import app.ui.view.vibrate
import app.injection.viewmodels.ViewModelFactory
import world.skratch.app.databinding.ActivityMemoryViewerBinding
import app.memory.viewer.actions.AnimatorEndCallback
import app.memory.viewer.actions.DeleteClickAction
import app.memory.videolist.EmptyVideoAdapter
import app.memory.videolist.ItemClickListener
import app.memory.videolist.MemoryVideoAdapter
import app.memory.viewer.diff.MemoryDiffCallback
import app.memory.viewer.ui.MemoryViewerListener
import app.memory.model.MemoryItem
import app.memory.model.MemoryListState
import app.memory.model.PlaybackState
import app.memory.model.ViewerEvent
import app.inject.gallery.MarkViewerSeenAction
import world.skratch.app.presentation.memory.viewer.viewmodel.MemoryViewerViewModel
import app.animation.animateRotation
import app.animation.animateTranslationY
import app.animation.getMediumAnimationDuration
import world.skratch.app.scenes.memory.memoryviewer.view.AppVideoView
import world.skratch.app.scenes.memory.memoryviewer.view.MemoryView
import world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager
import dagger.android.AndroidInjection
import javax.inject.Inject
import com.bumptech.glide.RequestManager

class MemoryViewerActivity : BaseViewBindingActivity<ActivityMemoryViewerBinding>() {

    companion object {
        const val initialIndex = 0
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMemoryViewerBinding = ActivityMemoryViewerBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var layoutManager: AppHorizontalLayoutManager

    @Inject
    lateinit var glide: RequestManager

    lateinit var viewModel: MemoryViewerViewModel

    private lateinit var listAdapter: MemoryVideoAdapter
    private val emptyAdapter = EmptyVideoAdapter()

    /**
     * Tracks whether the thumbnail strip is visible. onThumbnailsToggled flips it and showMemoryAt
     * forces it back to true.
     */
    private var thumbnailsShown = true
    /**
     * When true, the next non-empty Loaded list passes startPlaying = true to showMemoryAt, so the
     * memory at viewModel.count is selected again even if the viewer already has a label. The
     * observer clears it right afterwards, so it affects one load only.
     */
    var resumeOnLoad = false

    /**
     * Injection has to run before setupViews, because that method reads the lateinit
     * viewModelFactory, layoutManager and glide fields.
     */
    override fun onPreCreate() {
        AndroidInjection.inject(this)
        setupWindow()
    }

    override fun setupViews() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MemoryViewerViewModel::class.java)

        binding.imgClose.addStatusBarPadding()

        listAdapter = MemoryVideoAdapter(glide, binding.recyclerView, object : ItemClickListener {
            override fun onItemClick(item: MemoryItem) {
                item.let {
                    // Vibrates only when the tapped item differs from the selected one and is not
                    // already playing. Tapping the current item again gives no vibration.
                    if (!(it.path == viewModel.selectedItem?.path) && !(it.playingState == PlaybackState.PLAYING)) {
                        this@MemoryViewerActivity.vibrate(longArrayOf(0, 50))
                    }
                    setCurrentMemory(it)
                }
                return
            }

            override fun onItemLongClick(item: MemoryItem) {
                showDeleteDialog(item)
            }
        })

        binding.recyclerView.layoutManager = layoutManager

        // Loading waits until the root is measured. placeId is read from the intent before
        // observeMemories, so the query uses it.
        binding.rootLayout.afterMeasured {

            viewModel.placeId = intent.getStringExtra("key_country_code")

            viewModel.observeMemories(true)

            runDelayed(closure = MarkViewerSeenAction(viewModel))
        }
    }

    override fun onContentReady() {
        binding.imgClose.onClick {
            finish()
        }

        binding.memoryViewer.listener = object : MemoryViewerListener {
            override fun onUploadClicked() {
                openUploader()
            }

            override fun onDeleteClicked() {
                // The non-null assertion throws if delete is pressed while nothing has been
                // selected yet.
                showDeleteDialog(viewModel.selectedItem!!)
            }

            override fun onPlayClicked() {
                viewModel.state = PlaybackState.PLAYING
                // The close button is hidden while playing and shown again on pause.
                binding.imgClose.show(false, true)
            }

            override fun onPauseClicked() {
                viewModel.state = PlaybackState.PAUSED
                binding.imgClose.show(true, true)
            }

            override fun onThumbnailsToggled() {
                setThumbnailsShown(!thumbnailsShown)
            }

            override fun onNextClicked() {
                val items = viewModel.items
                val itemCount = items?.size ?: 0
                if (itemCount > 0) {
                    // Wraps to the start after the last item. With 3 items and count 2, nextIndex
                    // is 0 (replay). With count 0, nextIndex is 1.
                    val nextIndex = if ((itemCount - 1) == viewModel.count) 0 else viewModel.count + 1
                    val replay = 0 == nextIndex

                    val nextItem = viewModel.items?.get(nextIndex)
                    // A replay resets the memory view and seeks video to position 1. It then fires
                    // onVideoEnded, which sets the state to IDLE, and selects item 0 through
                    // showMemoryAt. A one-item list always takes this path.
                    if (replay)
                    {
                        //replay

                        val memoryView = binding.memoryViewer.findViewById<MemoryView>(R.id.memoryView)
                        memoryView.reset()

                        if (memoryView.isVideoSource) {
                            memoryView.findViewById<AppVideoView>(R.id.videoView).seekTo(1)
                        }

                        binding.memoryViewer.listener?.onVideoEnded()

                        showMemoryAt(true, 0)
                    }
                    else
                    {
                        //load next item

                        setCurrentMemory(nextItem)
                    }
                }
            }

            override fun onVideoEnded() {
                viewModel.state = PlaybackState.IDLE
            }
        }

        binding.listEmptyView.onUploadClicked = {
            openUploader()
        }

        observe(viewModel.listState) { result ->
            if (result is MemoryListState.Loaded) {
                // The summary updates the location title and the viewer's name and memory count.
                // It does so independently of whether items are present.
                result.summary?.let {
                    binding.tvLocation.text = it.territoryName
                    binding.memoryViewer.territoryName = it.territoryName
                    binding.memoryViewer.memoryCount = it.count
                }

                result.items?.let {
                    val isEmpty = it.isEmpty()
                    // An empty list swaps in emptyAdapter and disables horizontal scrolling.
                    // listAdapter still gets the diff below, so its items stay in step with the
                    // data.
                    val adapter: RecyclerView.Adapter<*> = if (isEmpty) emptyAdapter else listAdapter

                    binding.recyclerView.adapter = adapter

                    layoutManager.horizontalScrollEnabled = !isEmpty
                    binding.listEmptyView.showGone(isEmpty)

                    // The diff must be calculated against the old items before they are cleared,
                    // and dispatched only after the new list is added. Otherwise the adapter would
                    // be notified about contents it no longer holds. The true argument enables
                    // move detection.
                    val diffResult = DiffUtil.calculateDiff(MemoryDiffCallback(listAdapter.items, it), true)

                    listAdapter.items.clear()
                    listAdapter.items.addAll(it)

                    diffResult.dispatchUpdatesTo(listAdapter)

                    if (!isEmpty) {
                        // Keeps the strip scrolled to the first item marked as playing. If none is
                        // playing, the scroll position stays as it was.
                        val playingIndex = it.indexOfFirst {
                            it.playingState == PlaybackState.PLAYING
                        }
                        if (playingIndex != -1) {
                            binding.recyclerView.scrollToPosition(playingIndex)
                        }

                        // Reselects the memory at the stored index. showMemoryAt falls back to
                        // index 0 when that index is past the end of the new list.
                        showMemoryAt(
                            resumeOnLoad,
                            viewModel.count
                        )

                        resumeOnLoad = false
                    }
                }
            }
        }

        // One-time onboarding events. ViewerShown opens a dialog whose image is sized at 118dp,
        // and TooltipShown anchors a tooltip above tooltipAnchor.
        observe(viewModel.selection) { event ->
            when(event) {
                is ViewerEvent.ViewerShown -> {
                    this@MemoryViewerActivity.showOnboardingDialog(
                        getString(R.string.view_memories_onboarding_title),
                        getString(R.string.view_memories_onboarding_message),
                        R.drawable.img_onboarding_memories,
                        this@MemoryViewerActivity.dpToPx(118f).toInt())
                }
                is ViewerEvent.TooltipShown -> {
                    binding.tooltipAnchor.showTooltipAbove(
                        binding.rootLayout,
                        getString(R.string.onboarding_memory_viewer_tooltip)
                    )
                }
            }
        }
    }

    /**
     * Resets the shared memory view to IDLE at position 0 and stops any video before the activity
     * is torn down.
     */
    override fun onDestroy() {
        val memoryView = binding.memoryViewer.findViewById<MemoryView>(R.id.memoryView)
        memoryView.playingState = PlaybackState.IDLE
        memoryView.playbackPosition = 0L
        if (memoryView.isVideoSource) {
            memoryView.findViewById<AppVideoView>(R.id.videoView).stopPlayback()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the viewer whenever the activity leaves the foreground, not only on destroy.
        binding.memoryViewer.pauseMemoryView()
    }

    /**
     * Both arguments have defaults, so a bare call re-acts on the selected item. A null memory
     * does nothing. Memories are matched by path, not by object identity.
     */
    private fun setCurrentMemory(memory: MemoryItem? = viewModel.selectedItem, startPlaying: Boolean = true) {
        memory ?: return

        val mediaPath = memory.path
        if (mediaPath == viewModel.selectedItem?.path) {
            // branches follow the declaration order of PlaybackState
            when (memory.playingState.ordinal) {
                // Ordinals 0 and 2 restart playback only when startPlaying is true. Ordinal 1
                // always pauses, whatever startPlaying is.
                0 -> {
                    if (startPlaying) restartPlayback()
                }
                1 -> {
                    binding.memoryViewer.pauseMemoryView()
                }
                2 -> {
                    if (startPlaying) restartPlayback()
                }
            }
        } else {
            viewModel.selectedItem = memory
            // indexOf relies on MemoryItem equality and gives -1 if the item is not in the list. A
            // null list gives 0.
            viewModel.count = viewModel.items?.indexOf(memory) ?: 0

            binding.memoryViewer.label = mediaPath
            // The label and the media path are both set to the path. showMemoryAt later checks the
            // label for null to detect that nothing is shown yet.
            binding.memoryViewer.findViewById<MemoryView>(R.id.memoryView).setMediaPath(mediaPath)

            if (startPlaying) restartPlayback()
        }
    }

    private fun showMemoryAt(startPlaying: Boolean, index: Int) {
        // Acts only when nothing has been shown yet (null label) or when forced. It calls
        // setCurrentMemory with startPlaying = false, so it selects a memory without starting
        // playback.
        if (binding.memoryViewer.label == null || startPlaying) {
            setThumbnailsShown(true)

            val count = (viewModel.items?.size ?: 0)
            if (count > 0) {
                // An index past the end resets to the start. With 3 items, index 5 becomes 0 and
                // index 2 stays 2.
                val currentIndex = if (count <= index) 0 else index

                setCurrentMemory(
                    viewModel.items?.get(currentIndex),
                    false)
            }
        }
    }

    private fun restartPlayback() {
        binding.memoryViewer.restartPlayback()
    }

    /**
     * Hiding slides the strip down by its own height. It also moves the close-thumbnails icon, the
     * add-memories row and the progress bar down by bottomSpace's height and rotates the icon to
     * -180 degrees. Showing returns all of them to 0.
     */
    private fun setThumbnailsShown(show: Boolean) {
        thumbnailsShown = show
        with(binding) {
            val listAnimator = recyclerView.animateTranslationY(
                if (show) 0f else recyclerView.height.toFloat())
            listAnimator.duration = this@MemoryViewerActivity.getMediumAnimationDuration()
            listAnimator.addListener(AnimatorEndCallback(this@MemoryViewerActivity, true, null))
            listAnimator.start()

            val height = if (show) 0f else memoryViewer.findViewById<Space>(R.id.bottomSpace).height.toFloat()
            val rotation = if (show) 0f else -180f
            val imgCloseThumbnails = memoryViewer.findViewById<AppCompatImageView>(R.id.imgCloseThumbnails)

            AnimatorSet().apply {

                playTogether(
                    imgCloseThumbnails.animateTranslationY(height),
                    memoryViewer.findViewById<LinearLayout>(R.id.llAddMemories).animateTranslationY(height),
                    memoryViewer.findViewById<ContentLoadingProgressBar>(R.id.progressBar).animateTranslationY(height),
                    imgCloseThumbnails.animateRotation(rotation))

                duration = memoryViewer.context.getMediumAnimationDuration()

                start()
            }
        }
    }

    private fun showDeleteDialog(item: MemoryItem) {
        ConfirmDialog(
            context = this@MemoryViewerActivity,
            title = getString(R.string.view_memories_delete_title),
            message = getString(R.string.view_memories_delete_message),
            posButtonText = getString(R.string.app_delete),
            positiveCallback = DeleteClickAction(this@MemoryViewerActivity, item)
        ).show()
    }

    private fun openUploader() {
        // The non-null assertion throws if placeResult has not been set. The territory name extra
        // is added only when the name itself is non-null.
        val territoryName = viewModel.placeResult!!.territoryName
        Intent(this, UploaderContainerActivity::class.java).apply {
            territoryName?.let {
                putExtra("key_territory_name", it)
            }
            startActivity(this)
        }
    }
}
