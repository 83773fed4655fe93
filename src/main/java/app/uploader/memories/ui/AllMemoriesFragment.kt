/*
 * Shows the uploader's media in a three-column grid with a header row and asks for storage and
 * location access when either is missing. The base class's onViewReady creates listAdapter, and
 * this class then attaches the grid and span rules to it. onPostViewCreated wires the close,
 * filter and empty-view actions and observes the shared view model. Each list state resets the
 * progress, loading and empty views before showing its own. A single-section result fixes the list
 * height once.
 */
package app.uploader.memories.ui

import app.ui.view.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.memory.uploader.media.model.MediaListState
import app.location.filter.view.LocationFilterFragment
import app.ui.view.setHeight
import app.ui.view.showGone
import app.uploader.memories.adapter.MediaListCallbacks
import app.uploader.memories.filter.model.MediaType
import app.uploader.memories.filter.ui.MediaTypePickerSheet
import app.ui.view.observe
import app.ui.view.onClick
import javax.inject.Inject
import permission.request.PermissionRequester
import world.skratch.app.R
import world.skratch.app.databinding.FragmentUploaderAllmemoriesBinding

class AllMemoriesFragment : UploaderBaseFragment<FragmentUploaderAllmemoriesBinding>() {

  @Inject lateinit var permissionChecker: PermissionRequester
  /**
   * Set the first time a single-section result resizes the list, so later emissions keep the
   * height unchanged.
   */
  private var isRecentVideosSized: Boolean = false

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploaderAllmemoriesBinding =
      FragmentUploaderAllmemoriesBinding::inflate

  override fun onViewReady() {
    // Must run first, because the base creates listAdapter, which the lines below use.
    super.onViewReady()

    val recyclerView = binding.videosRecyclerView
    listAdapter.hasHeader = true
    val layoutManager = GridLayoutManager(recyclerView.context, 3)
    // View type 0 takes one cell, every other type spans the whole row
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int) =
          if (listAdapter.getItemViewType(position) == 0) 1 else 3
    }
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = listAdapter
    // Both storage and location must be granted to skip the request; losing either one triggers
    // it.
    if (!(viewModel.hasStoragePermission() && viewModel.locationPermission.isGranted())) {
      permissionChecker.requestRequiredPermissions(this)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // After the system reply, hands the same permission names back to the requester.
    permissionChecker.requestPermissions(this, permissions)
  }

  override fun onPostViewCreated() {
    binding.imgClose.onClick {
      finishActivity()
    }

    binding.imgFilterMediaType.onClick {
      // fragmentManager is null when detached, and then the click does nothing.
      fragmentManager?.let { fm ->
        MediaTypePickerSheet().show(fm)
      }
    }

    listAdapter.callbacks = object : MediaListCallbacks {
      override fun onFilterClick() {
        // Uses childFragmentManager, unlike the media type sheet, which uses fragmentManager.
        LocationFilterFragment().show(childFragmentManager)
      }

      override fun onClearFilterClick() {
        // Passing null removes the location filter.
        viewModel.setLocationFilter(null)
      }
    }

    // The base handler closes the activity only for the filtered-memories and image-picker
    // actions.
    binding.emptyView.actionClickListener = onNavigationResult

    observe(viewModel.mediaListState) {
      // Everything is hidden first, so Empty shows only the empty view and Idle only the progress
      // bar.
      binding.emptyView.emptyState = null
      binding.progressBar.showGone(false)
      binding.tvLoadingMessage.showGone(false)

      when (it) {
        MediaListState.Idle -> {
          binding.progressBar.showGone(true)
        }

        MediaListState.Loading -> {
          binding.progressBar.showGone(true)
          binding.tvLoadingMessage.showGone(true)
        }

        is MediaListState.Empty -> {
          binding.emptyView.emptyState = it.emptyState
        }

        is MediaListState.Loaded -> {
          // A null filter falls back to the ALL icon, but the next line then hides the icon, since
          // showGone gets false.
          binding.imgFilterMediaType.type = it.filter ?: MediaType.ALL
          binding.imgFilterMediaType.showGone(it.filter != null)
          // The adapter's filter comes from viewModel.filter, not from the state's filter.
          listAdapter.filter = viewModel.filter
          listAdapter.setMedia(it.mediaItems)
        }
      }
    }

    observe(viewModel.sections) {
      // A single section: size the list to the recent videos height, once
      if (it != null && it.size == 1) {
        if (!isRecentVideosSized) {
          isRecentVideosSized = true
          binding.videosRecyclerView.setHeight(resources.getDimension(R.dimen.recentVideosHeight).toInt())
        }
      }
    }
  }
}
