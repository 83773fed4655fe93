/*
 * Keeps one place's memory list for display. While observed, each change to the repository's
 * memories triggers a reload in viewModelScope, which is delegated to LoadMemoriesBlock, and list
 * states are published on listState. Setting state rebuilds the list through applyStatus, which
 * gives that state only to the item whose path matches selectedItem. placeId must be set before a
 * reload publishes anything. observeMemories(true) starts observation and onCleared stops it.
 */
package app.inject.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.files.CacheFileManager
import app.media.repository.MediaRepository
import app.memory.model.MemoryItem
import app.memory.model.MemoryListState
import app.memory.model.MemorySummary
import app.memory.model.PlaybackState
import app.memory.model.ViewerEvent
import app.onboarding.manager.OnboardingPreferences
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import app.ui.navigation.EmptyMarker
import javax.inject.Inject
import world.skratch.app.services.database.model.Memory

/**
 * analyticsManager is a plain parameter, not a property, and only init uses it.
 */
class PlaceMemoryViewModel @Inject constructor(
    val mediaRepository: MediaRepository,
    val alreBexManager: AlreBexManager,
    val dateFormatter: EmptyMarker,
    val fileProvider: CacheFileManager,
    val onboardingManager: OnboardingPreferences,
    val debounceHelper: Debouncer,
    analyticsManager: AnalyticsManager
) :
    ViewModel() {

    internal val mutableState = MutableLiveData<MemoryListState>()
    val listState: LiveData<MemoryListState> = mutableState

    internal val mutableSelection = MutableLiveData<ViewerEvent>()
    val selection: LiveData<ViewerEvent> = mutableSelection

    /**
     * Source list for applyStatus; while it is null, applyStatus publishes an empty list.
     */
    var items: List<MemoryItem>? = null
    var placeResult: MemorySummary? = null
    var selectedItem: MemoryItem? = null
    var count = 0
    var placeId: String? = null

    /** The selected memory's playback state; setting it republishes the list with that state. */
    var state: PlaybackState = PlaybackState.IDLE
        set(value) {
            // Setting the same value again still republishes the list.
            field = value
            applyStatus(value)
        }

    // A single Observer instance, so that removeObserver finds the one registered by observeForever
    val memoriesObserver = Observer<List<Memory>> {
        // loadMemories is a suspend function and the Observer callback is not, so the reload runs
        // as a coroutine through the debouncer.
        debounceHelper.debounce(0L, viewModelScope) {
            loadMemories()
        }
    }

    init {
        analyticsManager.logEvent("record_opened", forceSend = true)
    }

    public override fun onCleared() {
        // observeForever is not tied to a lifecycle, so without this removal the repository would
        // keep this view model referenced.
        observeMemories(false)
    }

    fun observeMemories(observe: Boolean) {
        if (observe) {
            mediaRepository.memories.observeForever(memoriesObserver)
        } else {
            mediaRepository.memories.removeObserver(memoriesObserver)
        }
    }

    /**
     * For example, with items at paths a and b and selectedItem at b, a is republished as IDLE and
     * b with status.
     */
    fun applyStatus(status: PlaybackState) {
        val result = mutableListOf<MemoryItem>()
        items?.forEach {
            result += MemoryItem(
                it.countryCode,
                it.path,
                if (it.path == selectedItem?.path) status else PlaybackState.IDLE,
                it.createdAt,
                it.isVideo
            )
        }
        // This uses setValue, so it must run on the main thread.
        mutableState.value = MemoryListState.Loaded(null, result)
    }

    internal suspend fun fetchPlaceInfo(memoryCount: Int): MemorySummary {
        val place = placeId?.let { alreBexManager.getMarkablePlace(it) }
        // A missing place id or place yields an empty name; the count is kept either way.
        return MemorySummary(place?.place?.name ?: "", memoryCount)
    }

    private suspend fun loadMemories() {
        // Without a place id nothing is published.
        if (placeId == null) return
        LoadMemoriesBlock(this)()
    }

}
