/*
 * Shows one picked image with rounded corners and lets the user attach a location before saving
 * it. The ImageItem comes from an intent extra and is passed to PhotoPreviewViewModel.
 * AddLocationActivity returns a territory name under request code 200, and that name goes to
 * updateTerritoryName. The view observes locationName to refresh the label. If add is pressed
 * before any location is known, the picker opens and awaitingLocation is set, so the observer
 * saves and finishes once a name arrives. Cancelling the picker closes this screen.
 */
package world.skratch.app.scenes.memory.uploader.photopreview.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dagger.android.AndroidInjection
import javax.inject.Inject
import world.skratch.app.R
import app.ui.base.BaseViewBindingActivity
import app.ui.view.observe
import app.ui.view.dpToPx
import app.ui.view.onClick
import app.ui.view.setupWindow
import app.ui.view.showGone
import app.injection.viewmodels.ViewModelFactory
import world.skratch.app.databinding.ActivityPhotoPreviewBinding
import world.skratch.app.scenes.memory.uploader.addlocation.ui.AddLocationActivity
import world.skratch.app.scenes.memory.uploader.listmemories.model.ImageItem
import app.inject.cache.PhotoPreviewViewModel

class PhotoPreviewActivity : BaseViewBindingActivity<ActivityPhotoPreviewBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityPhotoPreviewBinding =
        ActivityPhotoPreviewBinding::inflate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: PhotoPreviewViewModel
    private var active = true
    /**
     * onResume posts a PhotoPreviewRunnable on this handler, and onPause removes anything still
     * pending.
     */
    private val handler = Handler()
    /**
     * Set only when add is pressed without a location, so the locationName observer saves and
     * finishes instead of just relabeling.
     */
    private var awaitingLocation = false

    override fun setupViews() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PhotoPreviewViewModel::class.java)
        binding.rootLayout.setPadding(0, 0, 0, 0)
        // Glide's RoundedCorners takes an int pixel radius, so the 16dp radius is converted first
        // and then truncated.
        val cornerRadiusPx = binding.imgImage.dpToPx(16f)
        // A null path skips loading and leaves the image view empty.
        imageItem.path?.let {
            Glide.with(binding.imgImage.context)
                    .load(it)
                .apply(RequestOptions().transform(RoundedCorners(cornerRadiusPx.toInt())))
                    .into(binding.imgImage)
        }
       binding.imgArrow.showGone(!imageItem.isReady)
    }

    override fun onPreCreate() {
        AndroidInjection.inject(this)
        setupWindow()
    }


    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first stops repeated resumes from queuing several runnables. With a zero delay,
        // the runnable runs on a later handler pass instead of inside onResume.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(PhotoPreviewRunnable(this), 0L)
    }

    override fun onContentReady() {
        binding.imgClose.onClick { finish() }
        binding.locationContainer.setOnClickListener {
            // Taps on the location row are ignored for a ready item, so its location cannot be
            // changed from here.
            if (!imageItem.isReady) {
                startActivityForResult(Intent(this, AddLocationActivity::class.java), 200)
            }
        }
        binding.addButton.onClick {
            // A known location saves at once. Otherwise the save is put off until the picker sends
            // back a name.
            if (viewModel.locationName.value != null) {
                saveAndFinish()
            } else {
                awaitingLocation = true
                startActivityForResult(Intent(this, AddLocationActivity::class.java), 200)
            }
        }
        observe(viewModel.locationName) { value ->
            binding.tvLocation.text = value
            binding.imgLocation.setImageResource(R.drawable.ic_pin)
            if (awaitingLocation) {
                saveAndFinish()
            }
        }
        viewModel.loadPhotoAction(imageItem)
    }

    private fun saveAndFinish() {
        viewModel.savePhotoAction()
        finish()
    }

    /**
     * The extra is read again on every access. If it is missing or of another type, the cast
     * throws.
     */
    private val imageItem: ImageItem
        get() = intent.getSerializableExtra("key_image_item") as ImageItem

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra("key_territory_name")?.let { value -> viewModel.updateTerritoryName(value) }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
