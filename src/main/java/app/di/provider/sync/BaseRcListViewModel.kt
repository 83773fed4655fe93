/*
 * Holds a territory's markable places and its type's display name for a region or city list.
 * queryData resolves the name, fetches places on the IO dispatcher, then calls refreshUi, all in
 * viewModelScope. Subclasses supply the places, the empty text and the UI update.
 */
package app.di.provider.sync

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.manager.MarkTerritoryManager
import app.ui.navigation.Debouncer
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.MarkablePlace

/**
 * View model for Region / City region lists
 */
abstract class BaseRcListViewModel<E : MarkablePlace<*>>(
        private val app: Application,
        private val alreBexManager: MarkTerritoryManager,
        private val debounceHelper: Debouncer
) : ViewModel() {

    var territoryId: String? = null

    var places: List<E>? = null

    var parentTerritoryTypeName: String? = null

    var searchQuery: String? = null

    abstract fun getEmptyStringResId(): Int

    protected open suspend fun fetchPlaces(): List<E>? = getMarkablePlaces()

    protected open suspend fun getMarkablePlaces(): List<E>? = null

    open suspend fun refreshUi() = loadData()

    open suspend fun loadData() {}

    open fun stopObserving() {}

    override fun onCleared() = stopObserving()

    suspend fun loadMarkablePlaces(reload: Boolean) {
        // An empty cached list counts as missing, so it is fetched again even without reload.
        if (places.isNullOrEmpty() || reload) {
            places = withContext(Dispatchers.IO) {
                fetchPlaces()
            }
        }
    }

    suspend fun loadParentTerritoryTypeName() {
        // The name is resolved once per view model. A null lookup result leaves it null, so the
        // lookup is tried again on the next call.
        if (parentTerritoryTypeName != null) return

        parentTerritoryTypeName = alreBexManager.getMarkablePlace(territoryId)?.place
                ?.territoryType?.getDisplayName(app)
    }

    fun getStatusText(): String {
        // A blank query shows the type's empty text with its name; any other query shows the
        // search-empty text.
        return if (searchQuery.isNullOrBlank()) {
            app.getString(getEmptyStringResId(), parentTerritoryTypeName)
        } else {
            app.getString(R.string.rc_search_empty)
        }
    }

    fun queryData(reload: Boolean) {
        // Reloads go without delay and other calls wait 400 ms. The name loads first so that
        // refreshUi sees it.
        debounceHelper.debounce(if (reload) 0L else 400L, viewModelScope) {
            loadParentTerritoryTypeName()
            this@BaseRcListViewModel.loadMarkablePlaces(reload)
            this@BaseRcListViewModel.refreshUi()
        }
    }

    fun updateTerritoryId(territoryId: String?) {
        this.territoryId = territoryId
        // A null id is stored but starts no query.
        if (territoryId != null) {
            queryData(true)
        }
    }
}
