/*
 * Counts media files per non-null name on the IO dispatcher and turns each name into a row using
 * the Territory it resolves to. It then sorts the rows by territory name, puts a no-location row
 * first for the remaining files, and sets the list in viewModelScope.
 */
package app.inject.storage

import androidx.lifecycle.viewModelScope
import app.location.filter.model.FilterLocationItem
import app.memory.uploader.media.model.MediaFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.Territory

fun FilterLocationViewModel.loadFilterItems(
    mediaFiles: List<MediaFile>?
) {
    // A null list leaves the LiveData untouched.
    if (mediaFiles == null) return
    viewModelScope.launch {
        val list = withContext(Dispatchers.IO) {
            val totalVideos = mediaFiles.size
            val counts = HashMap<String, Int>()
            mediaFiles.filter { it.name != null }.forEach {
                counts[it.name!!] = (counts[it.name!!] ?: 0) + 1
            }
            val items = ArrayList<FilterLocationItem>()
            for (countryId in counts.keys) {
                val location = alreBexManager.getMarkablePlace(countryId)
                val territory = (location?.place as Territory?)!!
                items.add(
                    FilterLocationItem(
                        territory.flagAssetName,
                        territory.name,
                        counts[countryId] ?: 0
                    )
                )
            }
            items.sortWith(LocationNameComparator)
            val totalMarkedVideos = items.sumBy { it.videoCount }
            // Example: five files named A, A, B and two nulls give rows A=2 and B=1, so a
            // no-location row with 2 is added at index 0, after sorting, so it stays first.
            if (totalVideos - totalMarkedVideos > 0) {
                items.add(
                    0, FilterLocationItem(
                        null, app.getString(R.string.uploader_no_location),
                        totalVideos - totalMarkedVideos
                    )
                )
            }
            items
        }
        filterItemsLiveData.value = list
    }
}
