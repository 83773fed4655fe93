/*
 * Base for uploader screens: it injects the factory and Glide, takes the view model from the host
 * activity, and builds the media list adapter. Tapping a video opens the trim screen, and tapping
 * any other item opens the photo preview. viewModelFactory must be injected before onCreate reads
 * it, and subclasses must call super.onViewReady before using listAdapter.
 */
package app.uploader.memories.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.memory.uploader.media.model.PhotoFile
import app.memory.uploader.media.model.VideoFile
import app.inject.memories.UploaderViewModel
import app.injection.viewmodels.ViewModelFactory
import app.search.EmptyState
import app.ui.base.BaseViewBindingFragment
import app.uploader.memories.adapter.MediaListAdapter
import app.ui.view.hideKeyboard
import app.util.inject
import javax.inject.Inject
import world.skratch.app.scenes.memory.uploader.photopreview.ui.PhotoPreviewActivity
import world.skratch.app.scenes.memory.uploader.trimvideo.ui.TrimVideoActivity
import com.bumptech.glide.RequestManager

abstract class UploaderBaseFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

  protected lateinit var viewModel: UploaderViewModel

  @Inject lateinit var viewModelFactory: ViewModelFactory
  @Inject lateinit var glide: RequestManager

  protected lateinit var listAdapter: MediaListAdapter

  override fun onPreAttach() {
    inject()
  }

  override fun onViewReady() {
    listAdapter = MediaListAdapter(glide) { mediaItem ->
      val intent: Intent = if (mediaItem is VideoFile) {
        Intent(activity, TrimVideoActivity::class.java).apply {
          putExtra("key_video_item", mediaItem)
        }
      } else {
        Intent(activity, PhotoPreviewActivity::class.java).apply {
          putExtra("key_image_item", mediaItem as PhotoFile)
        }
      }
      startActivity(intent)
    }
  }

  /**
   * Hides the keyboard and closes the activity for the two listed states; null and other states do
   * nothing.
   */
  protected val onNavigationResult: (EmptyState?) -> Unit = {
    when (it) {
      EmptyState.SHOW_FILTERED_MEMORIES,
      EmptyState.SHOW_IMAGE_PICKER -> {
        activity?.hideKeyboard()
        finishActivity()
      }
      else -> {
      }
    }
  }

  protected fun finishActivity() {
    // Does nothing when the fragment is detached, because activity is then null.
    activity?.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // It is scoped to the activity, so all fragments of the same activity share one
    // UploaderViewModel.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
        .get(UploaderViewModel::class.java)
  }
}
