/*
 * Keeps the uploader's media lists and save flow in step. On creation it becomes the prepare
 * manager's listener, loads media and watches the storage permission, so a later grant reloads the
 * lists. The device's media is read once and cached in mediaItems, while countryName and mediaType
 * decide in listState whether an empty result shows the filtered-empty state or the image picker.
 * Ready items are saved as memories before the lists reload, and onCleared undoes both
 * registrations made in init.
 */
package app.inject.memories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.repository.MediaRepository
import app.media.util.MediaFinder
import app.memory.uploader.media.model.AddedMedia
import app.memory.uploader.media.model.MediaFile
import app.memory.uploader.media.model.MediaListState
import app.memory.uploader.media.model.RecentMediaItem
import app.memory.uploader.media.model.UploadState
import app.memory.uploader.util.MediaPrepareManager
import app.memory.uploader.util.PrepareListener
import app.onboarding.manager.OnboardingPreferences
import app.permissions.manager.PermissionManager
import app.places.manager.AlreBexManager
import app.places.manager.MarkPlacesManager
import app.search.EmptyState
import app.ui.navigation.Debouncer
import app.uploader.memories.filter.model.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.model.PermissionState
import javax.inject.Inject

/**
 * The uploader's state: the device's media (all, or one location's, of one media type), the media
 * added in this session, and the saving of media that [MediaPrepareManager] has made ready as memories.
 */
class UploaderViewModel @Inject constructor(
    val mediaFinder: MediaFinder,
    val mediaRepository: MediaRepository,
    val permissionManager: PermissionManager,
    val preferences: OnboardingPreferences,
    val markPlacesManager: MarkPlacesManager,
    val placesManager: AlreBexManager,
    val debouncer: Debouncer,
    val mediaPrepareManager: MediaPrepareManager
) : ViewModel(), PrepareListener {

    /**
     * The main list's state: it starts Idle and moves to Loading, Loaded or Empty.
     */
    val mediaListState = MutableLiveData<MediaListState>(MediaListState.Idle)
    /**
     * The current-location list's state, filled by loadCurrentLocationMediaItems separately from
     * the main list.
     */
    val mediaListStateSecondary = MutableLiveData<MediaListState>(MediaListState.Idle)
    val uploadState = MutableLiveData<UploadState>()
    val events: LiveData<UploadState> = uploadState
    /**
     * The media added in this session; recentMemories and sections below are this same LiveData
     * under other names.
     */
    val mutableRecentMedia = MutableLiveData<ArrayList<RecentMediaItem>>()
    val recentMedia: LiveData<ArrayList<RecentMediaItem>> = mutableRecentMedia
    val recentMemories: LiveData<ArrayList<RecentMediaItem>> = recentMedia
    val sections: LiveData<ArrayList<RecentMediaItem>> = recentMedia

    /** Every media file found; null until the first load. */
    var mediaItems: ArrayList<MediaFile>? = null
    val mediaFiles: List<MediaFile>? get() = mediaItems
    val allMediaItems = ArrayList<MediaFile>()
    var currentLocationMediaItems: List<MediaFile>? = null
    var countryName: String? = null
    val filter: String? get() = countryName
    var mediaType = MediaType.ALL
    val mediaFilter: MediaType get() = mediaType
    val currentTerritory get() = placesManager.currentPlace.value
    /**
     * Reads as DENIED while the permission LiveData has no value yet.
     */
    val locationPermission: PermissionState get() = permissionManager.locationStateLive.value ?: PermissionState.DENIED

    /** Loads the media again once the storage permission is granted. */
    private val storageObserver = Observer<PermissionState> { if (it.isGranted()) loadMedia() }

    init {
        // Registers this view model for the prepare manager's change and ready callbacks.
        mediaPrepareManager.listener = this
        ShowTooltipAction(this)()
        // Until the user scans or declines, the uploader offers the photo scan (after the tooltip, hence posted).
        if (preferences.shouldShowCountryDetectAndUploaderOnActivity) uploadState.postValue(UploadState.Failed)
        loadMedia()
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it;
        // a granted state reloads the media.
        permissionManager.storageStateLive.observeForever(storageObserver)
    }

    fun loadMedia() {
        // Passes no media path or country code, unlike the reload after a save.
        viewModelScope.launch { listMemoriesContinuation(null, null) }
    }

    fun hasPhotoPermission() = permissionManager.hasStoragePermission

    fun hasStoragePermission() = permissionManager.hasStoragePermission

    fun setLoading(loading: Boolean) {
        // Only switches to Loading; false leaves the current state as it is.
        if (loading) mediaListState.value = MediaListState.Loading
    }

    suspend fun loadAllMediaIfNeeded() {
        // Reads the device on the IO dispatcher only while the cache is null; an empty list that
        // was found still counts as loaded, so later calls skip the read.
        if (mediaItems == null) mediaItems = ArrayList(withContext(Dispatchers.IO) { mediaFinder.findAllMedia() })
    }

    suspend fun loadAllMediaItems() {
        mediaListState.value = listState(AllMediaItemsLoader(this).getAllMediaItems())
    }

    suspend fun loadCurrentLocationMediaItems() {
        // The whole cached list, or null, is stored before the loader runs.
        currentLocationMediaItems = mediaItems
        mediaListStateSecondary.value = listState(CurrentLocationItemsLoader(this).getCurrentLocationMediaItems())
    }

    /**
     * Example: no items while countryName is set or mediaType is not ALL gives the filtered-empty
     * state; no items and no filters gives the image picker; found items carry the media type, or
     * null for ALL.
     */
    private fun listState(items: List<MediaFile>) = when {
        items.isNotEmpty() -> MediaListState.Loaded(items, mediaType.takeIf { it != MediaType.ALL })
        countryName != null || mediaType != MediaType.ALL -> MediaListState.Empty(EmptyState.SHOW_FILTERED_MEMORIES)
        else -> MediaListState.Empty(EmptyState.SHOW_IMAGE_PICKER)
    }

    /** Shows one location's media: [name] is a territory name, or the "no location" row's title. */
    fun applyLocationFilter(name: String?) {
        // A null name clears the location filter; the main list reloads either way.
        countryName = name
        viewModelScope.launch { loadAllMediaItems() }
    }

    fun setLocationFilter(name: String?) = applyLocationFilter(name)

    fun selectCountry(name: String) = applyLocationFilter(name)

    fun selectMediaType(type: MediaType) {
        mediaType = type
        // Reloads through loadMedia, not loadAllMediaItems.
        loadMedia()
    }

    override fun onMediaChanged(mediaItem: RecentMediaItem) {
        viewModelScope.launch { RecentMediaAdder(this@UploaderViewModel, mediaItem).addRecentMedia() }
    }

    /** Saves the ready item as a memory of its country, and shows it as such in the list. */
    override fun onMediaReady(mediaItem: RecentMediaItem?) {
        // Items without a country code are neither saved nor reported.
        val countryCode = mediaItem?.countryCode ?: return
        viewModelScope.launch {
            mediaRepository.saveMemory(mediaItem.mediaPath, mediaItem.appMediaPath, countryCode, mediaItem.createdAt)
            mediaItem.isLoading = false
            // Assigns the same list again so that observers redraw the item whose loading flag
            // just changed.
            mutableRecentMedia.value = recentMedia.value
            // Falls back to the code itself when no place has that id, so an unknown code "XX" is
            // shown as "XX".
            val territoryName = placesManager.placesById?.get(countryCode)?.place?.name ?: countryCode
            uploadState.value = UploadState.Uploaded(AddedMedia(territoryName, mediaItem.isPhoto))
            // Reloads the lists with the saved item's path and country code.
            listMemoriesContinuation(mediaItem.mediaPath, countryCode)
        }
    }

    override fun onCleared() {
        permissionManager.storageStateLive.removeObserver(storageObserver)
        // Clears the listener only while it still points here, so another view model that has
        // taken it over keeps it.
        if (mediaPrepareManager.listener == this) mediaPrepareManager.listener = null
    }
}
