/*
 * Publishes map markers for places holding user memories. Construction subscribes to two
 * repository LiveData streams, and a change on either reruns the load through the debouncer, which
 * reads memories and places on the IO dispatcher and sets the result on markers.
 */
package app.memory.manager

import androidx.lifecycle.LiveData
import app.media.repository.MediaRepository
import app.onboarding.model.MapMemoryMarkerItem
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData

class MemoryManager(
    private val debounceHelper: Debouncer,
    private val mediaRepository: MediaRepository,
    private val alreBexManager: AlreBexManager
) {
    private val cacheChangeListener = { _: String -> loadUserMemoryMarkers() }

    private val markersChangeListener = { _: String -> loadUserMemoryMarkers() }

    val mutableMarkers = MutableLiveData<List<MapMemoryMarkerItem>>()
    val markers: LiveData<List<MapMemoryMarkerItem>> = mutableMarkers

    init {
        mediaRepository.savedMemoryPath.observeForever(InvokeObserver(cacheChangeListener))
        mediaRepository.countryCodeToRemove.observeForever(InvokeObserver(markersChangeListener))
    }

    fun loadUserMemoryMarkers() {
        debounceHelper.debounce {
            mutableMarkers.value = getUserMemoryMarkers()
        }
    }

    private suspend fun getUserMemoryMarkers() = withContext(Dispatchers.IO) {
        // Oldest first, so lastOrNull below picks the newest memory per country.
        val userMemories = mediaRepository.getMemoriesBy(null)?.sortedBy { it.createdAt }
        val markersWithMemories = userMemories?.map { it.countryCode }?.distinct()
        // Null when places or memories are null; only places whose id is some memory's countryCode
        // pass, so the !! lookup always finds one. Example: FR memories created at 1 and 3 give
        // the path from the one at 3.
        alreBexManager.placesList.value?.asSequence()
            ?.filter { markersWithMemories != null && markersWithMemories.contains(it.place.id) }
            ?.map { userMarker ->
                MapMemoryMarkerItem(
                    userMarker.place.id,
                    userMarker.place.name,
                    userMemories?.lastOrNull { it.countryCode == userMarker.place.id }!!.appMemoryPath,
                    userMarker.place.latlng
                )
            }?.toList()
    }

}
