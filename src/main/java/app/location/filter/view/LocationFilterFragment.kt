/*
 * Bottom sheet that lists location filters for the uploader's media files. It injects its factory
 * before attaching, and in onCreate it gets its own filter view model and an activity-scoped
 * uploader view model. Once the view is ready, it observes the filter rows and starts loading
 * them. Picking a row applies that territory name as the uploader's filter and closes the sheet.
 */
package app.location.filter.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.util.inject
import app.ui.view.observe
import app.inject.memories.UploaderViewModel
import app.injection.viewmodels.ViewModelFactory
import app.location.filter.adapter.LocationFilterAdapter
import app.inject.storage.FilterLocationViewModel
import app.inject.storage.loadFilterItems
import app.ui.base.BaseBottomSheetFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_location_filter.*
import world.skratch.app.R

class LocationFilterFragment : BaseBottomSheetFragment(R.layout.fragment_location_filter) {

    /**
     * The lambda reads uploaderViewModel only when a row is clicked, after onCreate has set it.
     */
    private val adapter = LocationFilterAdapter {
        uploaderViewModel.applyLocationFilter(it)
        dismiss()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var filterViewModel: FilterLocationViewModel
    private lateinit var uploaderViewModel: UploaderViewModel

    override fun onPreAttach() {
        // This must set viewModelFactory before onCreate asks for the view models.
        inject()
    }

    override fun onViewReady() {
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * ViewModels
         */
        filterViewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterLocationViewModel::class.java)
        // Scoping to the activity shares the uploader view model and its media files with the rest
        // of the activity.
        uploaderViewModel = activity!!.run {
            ViewModelProviders.of(this, viewModelFactory).get(UploaderViewModel::class.java)
        }
    }

    override fun onPostViewReady() {
        observe(filterViewModel.filterItems) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        filterViewModel.loadFilterItems(uploaderViewModel.mediaFiles)
    }


}
