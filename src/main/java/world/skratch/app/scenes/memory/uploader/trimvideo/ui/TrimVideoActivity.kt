/*
 * Hosts the video trimming screen for one VideoItem passed in the launching intent. On setup it
 * gives the TrimViewModel the item's path, timestamp and territory. It then builds a TrimView in
 * code, points its output at a file in the view model's app directory and inserts it behind the
 * other views. A location row, active only for items that are not ready, opens
 * AddLocationActivity, and the territory name it returns is written to viewModel.mutableTerritory.
 * Each value seen on viewModel.territory refreshes the label and, while locationPending is true,
 * calls startTrimming, which subscribes to the trim result through TrimStateCollector.
 */
package world.skratch.app.scenes.memory.uploader.trimvideo.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import java.io.File
import dagger.android.AndroidInjection
import javax.inject.Inject
import world.skratch.app.R
import app.ui.base.BaseViewBindingActivity
import app.ui.view.observe
import app.ui.view.onClick
import app.ui.view.setupWindow
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.addStatusBarPadding
import app.ui.view.toFileName
import app.ui.view.show
import world.skratch.app.databinding.ActivityTrimVideoBinding
import world.skratch.app.scenes.memory.uploader.addlocation.ui.AddLocationActivity
import world.skratch.app.scenes.memory.uploader.listmemories.model.VideoItem
import app.inject.index.TrimViewModel
import app.memory.uploader.util.MediaPrepareManager
import world.skratch.app.scenes.view.button.AppIconButton

internal class TrimVideoActivity : BaseViewBindingActivity<ActivityTrimVideoBinding>() {
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var mediaPrepareManager: MediaPrepareManager

    lateinit var viewModel: TrimViewModel
    private var trimView: TrimView? = null
    /**
     * Public and never set inside this class; while true, every territory update calls
     * startTrimming.
     */
    var locationPending: Boolean = false

    /**
     * Re-reads and casts the intent extra on every access; the launching intent must carry a
     * VideoItem under this key, or the non-null cast throws.
     */
    private val videoItem: VideoItem get() = intent.getSerializableExtra("key_video_item") as VideoItem

    override val bindingInflater: (LayoutInflater) -> ActivityTrimVideoBinding = TrimVideoBindingInflater()

    override fun onPreCreate() {
        // Fills the @Inject fields that setupViews and onContentReady read.
        AndroidInjection.inject(this)
        setupWindow()
    }

    override fun setupViews() {
        // viewModel is lateinit, so it has to be assigned here before any other code reads it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrimViewModel::class.java)
        viewModel.apply {
            val file: VideoItem = videoItem
            videoPath = file.path
            // The duration comes from the item's timestamp field.
            duration = file.timestamp

            initTerritory(file)
        }

        binding.rootLayout.addStatusBarPadding()
        // Shown only for items that are not ready, which is the same case in which the location
        // row responds to clicks.
        binding.imgArrow.show(!videoItem.isReady)
    }

    override fun onContentReady() {
        binding.imgClose.onClick { onBackPressed() }
        binding.locationContainer.setOnClickListener {
            if (!videoItem.isReady) {
                // Request code 200 is the only one onActivityResult handles; taps on ready items
                // do nothing.
                startActivityForResult(Intent(this, AddLocationActivity::class.java), 200)
            }
        }

        // Show the chosen territory and continue trimming if it was waiting for a location.
        observe(viewModel.territory) { localizedName: String ->
            binding.tvLocation.text = localizedName
            binding.imgLocation.setImageResource(R.drawable.ic_pin)

            if (locationPending) startTrimming()
        }

        // Setup video trimmer view.
        trimView = TrimView(context = this).apply {
            // Below the close button and location row, down to the bottom, so nothing lies over the video.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToBottom = R.id.imgClose
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Index 0 makes the trimmer the first child, so it is drawn beneath the close button
            // and location row from the layout.
            binding.rootLayout.addView(this, 0)
            setOnK4LVideoListener(mediaPrepareManager)

            // The output keeps the source video's file name but is placed in the app directory;
            // the !! throws if toFileName returns null.
            val destinationFileName = videoItem.path.toFileName()!!
            File(viewModel.fileProvider.appDirectory, destinationFileName).apply {
                viewModel.trimmedVideoPath = absolutePath
                setDestFile(this)
            }

            setMaxLengthInSec(10)
            setVideoItem(videoItem)
            // The safe call skips the listener when the trimmer's layout has no addButton.
            findViewById<AppIconButton>(R.id.addButton)?.setOnClickListener(AddButtonClickListener(this@TrimVideoActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != 200) return
        // Cancelling the location picker closes this screen too; any other result code other than
        // OK is ignored.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) finish()
            return
        }

        // Update territory data.
        val territoryId: String? = data?.getStringExtra("key_territory_name")
        // A missing extra leaves the current territory unchanged.
        if (territoryId != null) viewModel.mutableTerritory.value = territoryId
    }

    /** Observes the trim data provided by the view model. */
    fun startTrimming() {
        observe(viewModel.trimVideo(), TrimStateCollector(this))
    }

    /** Binding class used for inflating the associated binding. */
    private class TrimVideoBindingInflater : (LayoutInflater) -> ActivityTrimVideoBinding {
        override fun invoke(p1: LayoutInflater): ActivityTrimVideoBinding =
            ActivityTrimVideoBinding.inflate(p1)
    }
}
