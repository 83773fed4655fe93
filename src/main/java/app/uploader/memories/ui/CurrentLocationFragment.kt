/*
 * Shows the current location's media in a three-column grid. A hand-written inflater builds the
 * view binding and throws naming the first missing view. After creation, click handlers are wired
 * and the views are redrawn from the view model's media list state. Each state first hides the
 * spinner, loading message and empty view, then turns on only what it needs. A second observer
 * fixes the grid height once, when the recent-media list first holds exactly one item.
 */
package app.uploader.memories.ui

import app.ui.view.setHeight
import app.ui.view.observe
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.memory.uploader.media.model.MediaListState
import app.uploader.memories.filter.model.MediaType
import app.uploader.memories.filter.ui.MediaTypePickerSheet
import world.skratch.app.R
import world.skratch.app.databinding.FragmentUploaderCurrentlocationBinding
import world.skratch.app.scenes.memory.uploader.listmemories.view.UploaderRecyclerView
import world.skratch.app.scenes.memory.uploader.mediatypefilter.view.MediaTypeFilterButton
import world.skratch.app.scenes.view.AppEmptyView
import world.skratch.app.scenes.view.button.AppCloseButton

class CurrentLocationFragment : UploaderBaseFragment<FragmentUploaderCurrentlocationBinding>() {

    companion object {
        const val DEFAULT_INDEX2 = 0
    }

    /**
     * Gives the base class the inflater object below instead of a generated one.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploaderCurrentlocationBinding = CurrentLocationBindingInflater

    object CurrentLocationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploaderCurrentlocationBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUploaderCurrentlocationBinding {
            // Inflation never attaches here; when attachToParent is true the root is added by
            // hand, so parent must be non-null then.
            val rootView = inflater.inflate(R.layout.fragment_uploader_currentlocation, parent, false)
            if (attachToParent) {
                parent!!.addView(rootView)
            }
            // Tracks the id being looked up so the error names the missing view
            var id: Int = R.id.emptyView
            // The lookups nest in a fixed order, so the first absent view ends the chain with id
            // still naming it.
            val emptyView: AppEmptyView? = rootView.findViewById(id)
            if (emptyView != null) {
                id = R.id.imgClose
                val closeButton: AppCloseButton? = rootView.findViewById(id)
                if (closeButton != null) {
                    id = R.id.imgFilterMediaType
                    val filterButton: MediaTypeFilterButton? = rootView.findViewById(id)
                    if (filterButton != null) {
                        id = R.id.locationVideosRecyclerView
                        val recyclerView: UploaderRecyclerView? = rootView.findViewById(id)
                        if (recyclerView != null) {
                            id = R.id.progressBar
                            val progressBar: ProgressBar? = rootView.findViewById(id)
                            if (progressBar != null) {
                                id = R.id.subtitleView
                                val subtitleView: TextView? = rootView.findViewById(id)
                                if (subtitleView != null) {
                                    id = R.id.tvLoadingMessage
                                    val titleView: TextView? = rootView.findViewById(id)
                                    if (titleView != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // is not a ConstraintLayout.
                                        return FragmentUploaderCurrentlocationBinding(rootView as ConstraintLayout,
                                            emptyView, closeButton, filterButton, recyclerView,
                                            progressBar, subtitleView, titleView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:id/name form for the message, for example
            // ending in id/imgClose.
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }

    /**
     * Stays true after the first resize, so later recent-media updates leave the height alone.
     */
    private var recentVideosHeightSet = false

    override fun onViewReady() {
        super.onViewReady()

        binding.locationVideosRecyclerView.run {
            // Three columns, so six items fill two rows.
            layoutManager = GridLayoutManager(context, 3)
            adapter = listAdapter
        }
    }

    override fun onPostViewCreated() {
        // The debounced listener keeps rapid taps from finishing the activity more than once.
        binding.imgClose.debounceClickListener {
            finishActivity()
        }

        binding.imgFilterMediaType.setOnClickListener {
            // With no fragment manager, such as while detached, the picker sheet is not shown.
            fragmentManager?.let {
                MediaTypePickerSheet().show(it)
            }
        }

        binding.emptyView.actionClickListener = onNavigationResult

        observe(viewModel.mediaListState) { state ->
            binding.emptyView.emptyState = null
            binding.progressBar.setVisible(false)
            binding.tvLoadingMessage.setVisible(false)

            // Falls back to an empty title when there is no territory or place.
            binding.tvCountryName.text = viewModel.currentTerritory?.place?.name ?: ""

            when (state) {
                // Idle shows only the spinner; Loading adds the message.
                MediaListState.Idle -> {
                    binding.progressBar.setVisible(true)
                }
                MediaListState.Loading -> {
                    binding.tvLoadingMessage.setVisible(true)
                    binding.progressBar.setVisible(true)
                }
                is MediaListState.Empty -> {
                    // The empty view takes its content from the state itself.
                    binding.emptyView.emptyState = state.emptyState
                }
                is MediaListState.Loaded -> {
                    val filterType = state.filter

                    // A null filter shows the ALL icon but hides the button.
                    binding.imgFilterMediaType.type = filterType ?: MediaType.ALL
                    binding.imgFilterMediaType.setVisibleAnimated(filterType != null)

                    with(listAdapter) {
                        countryName = viewModel.countryName
                        // Clearing before adding makes each Loaded state a full replacement; null
                        // mediaItems leaves the grid empty.
                        items.clear()
                        state.mediaItems?.let {
                            items.addAll(it)
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // Once the first recent item arrives, the list is sized to the recent-videos height
        observe(viewModel.recentMedia) {
            // Only a list of exactly one item triggers the resize. If the list goes 0, 1, 2, the
            // height is set at 1. If the first non-null list already has two items, the height is
            // never set.
            if (!recentVideosHeightSet && it != null && it.size == 1) {
                recentVideosHeightSet = true
                // getDimension returns pixels as a float; toInt drops the fraction.
                binding.locationVideosRecyclerView.setHeight(resources.getDimension(R.dimen.recentVideosHeight).toInt())
            }
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
