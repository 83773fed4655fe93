/*
 * Keeps the stored User record in Realm and mirrors it into LiveData for observers. Reads and
 * writes run on the IO dispatcher, and every write goes through the overridden useRealm, which
 * re-reads the user and posts it once the block finishes. The list-update methods share one helper
 * that adds missing strings or removes given ones inside a single transaction. The init block
 * hands a first refresh to the debouncer.
 */
package app.services.manager.user.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.files.CacheFileManager
import app.data.repository.RealmRepository
import app.realm.manager.RealmManager
import app.auth.state.LoginState
import app.ui.navigation.Debouncer
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.database.model.User

class UserRepository(
    val appFileProvider: CacheFileManager,
    debounceHelper: Debouncer,
    realmManager: RealmManager
) :
    RealmRepository(realmManager) {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    /**
     * Public and writable, so other code sets the sync state here while observers use the
     * read-only syncState.
     */
    val mutableSyncState = MutableLiveData<LoginState>()
    val syncState: LiveData<LoginState> = mutableSyncState

    /**
     * Returns the first User that findAll yields, or null when none is stored.
     */
    suspend fun getUser(): User? {
        return withContext(Dispatchers.IO){
            query { realm ->
                realm.where(User::class.java).findAll()
            }.firstOrNull()
        }
    }

    suspend fun updateUserLiveData() {
        // Posted, so it may be called from any thread; the realm read itself moves to IO.
        _user.postValue(getUser())
    }

    suspend fun updateVisitedRegions(list: List<String>, add: Boolean) {
        updateUserList(list, add) { user -> user.visitedRegions }
    }

    suspend fun updateVisitedTerritories(list: List<String>, add: Boolean) {
        updateUserList(list, add) { user -> user.visitedCountries }
    }

    suspend fun updateWantVisitRegions(list: List<String>, add: Boolean) {
        updateUserList(list, add) { user -> user.wantVisitRegions }
    }

    suspend fun updateWantVisitTerritories(list: List<String>, add: Boolean) {
        updateUserList(list, add) { user -> user.wantVisitCountries }
    }

    suspend fun updateWilTerritories(list: List<String>, add: Boolean) {
        updateUserList(list, add) { user -> user.wilCountries }
    }

    // the names the place repository handlers use
    suspend fun updateRegionsVisitedCache(list: List<String>, added: Boolean) = updateVisitedRegions(list, added)
    suspend fun updateRegionsWantVisitCache(list: List<String>, added: Boolean) = updateWantVisitRegions(list, added)
    suspend fun updateTerritoriesVisitedCache(list: List<String>, added: Boolean) = updateVisitedTerritories(list, added)
    suspend fun updateTerritoriesWantVisitCache(list: List<String>, added: Boolean) = updateWantVisitTerritories(list, added)
    suspend fun updateTerritoriesWilCache(list: List<String>, added: Boolean) = updateWilTerritories(list, added)

    /**
     * Sets currentCountry on the first user inside a transaction; with no user nothing changes,
     * though the refresh in useRealm still runs.
     */
    suspend fun updateCurrentTerritory(territory: String) = withContext(Dispatchers.IO) {
        useRealm { realm -> realm.executeTransaction { it.where(User::class.java).findFirst()?.currentCountry = territory } }
    }

    /**
     * field picks which of the user's lists to change. Adding skips any item already present, so
     * duplicates collapse: stored [a] with list [a, b, b] ends as [a, b]. Removing drops every
     * listed value. A missing user or a null list leaves everything unchanged.
     */
    private suspend fun updateUserList(
        list: List<String>,
        add: Boolean,
        field: (User) -> RealmList<String>?
    ) {
        withContext(Dispatchers.IO){
            useRealm { realm ->
                realm.executeTransaction {
                    val user = it.where(User::class.java).findFirst()
                    if (add) {
                        list.forEach { item ->
                            if (user != null && field(user)?.contains(item) == false) {
                                field(user)?.add(item)
                            }
                        }
                    } else {
                        user?.let { field(it)?.removeAll(list) }
                    }
                }
            }
        }
    }

    // Refreshes the user LiveData after every realm operation.
    override suspend fun useRealm(block: suspend (Realm) -> Unit) {
        // The block runs before the refresh, so the posted user reflects the finished transaction;
        // getUser reads through query, not useRealm, so this refresh does not recurse.
        super.useRealm { realm ->
            block(realm)
            updateUserLiveData()
        }
    }

    init {
        // A delay of zero is passed so the first load of user is scheduled right after
        // construction.
        debounceHelper.debounce(0L) {
            updateUserLiveData()
        }
    }
}
