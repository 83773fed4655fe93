/*
 * Holds the location filter rows for the filter sheet; loadFilterItems fills them and the UI reads
 * the read-only filterItems view.
 */
package app.inject.storage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.filter.model.FilterLocationItem
import app.places.manager.AlreBexManager
import javax.inject.Inject

class FilterLocationViewModel @Inject constructor(
    val app: Application,
    val alreBexManager: AlreBexManager
) : ViewModel() {

    /**
     * Internal so the loadFilterItems extension can set the value.
     */
    internal val filterItemsLiveData = MutableLiveData<List<FilterLocationItem>>()
    val filterItems: LiveData<List<FilterLocationItem>> = filterItemsLiveData


}
