/*
 * Stores Memory records in Realm and reports changes through LiveData. saveMemory upserts a record
 * on the IO dispatcher, then sets savedMemoryPath and, when an earlier record was overwritten,
 * countryCodeToRemove with that record's old country code. The delete methods also set
 * countryCodeToRemove. Reads run on IO through query or MemoriesByQuery, while memories follows an
 * async query. saveMemory and deleteMemory use setValue after withContext returns, so they must be
 * called from the main thread.
 */
package app.media.repository

import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.realm.Realm
import io.realm.kotlin.deleteFromRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.database.model.Memory
import app.data.repository.RealmRepository
import app.realm.manager.RealmManager
import app.realm.manager.asLiveData
import app.analytics.AnalyticsManager
import app.memory.model.MemoryItem

@Suppress("PrivatePropertyName")
class MediaRepository(private val analyticsManager: AnalyticsManager, realmManager: RealmManager) : RealmRepository(realmManager) {

    private val _saved_memory_path = MutableLiveData<String>()
    val savedMemoryPath: LiveData<String> = _saved_memory_path

    /**
     * Receives the old code when a memory is overwritten, or the code of deleted memories.
     */
    private val _memory_country_code_to_remove = MutableLiveData<String>()
    val countryCodeToRemove: LiveData<String> = _memory_country_code_to_remove

    /**
     * Async query on a Realm that stays open; the list starts empty and updates as the results load and
     * change.
     */
    val memories: LiveData<List<Memory>> = realmManager.getRealm().where(Memory::class.java).findAllAsync().asLiveData()

    suspend fun saveMemory(memoryPath: String, string: String, countryCode: String, creationTimestamp: Long) {
        // This event is logged on every call, before the write.
        analyticsManager.logEvent("first_pin")
        val previous = withContext(Dispatchers.IO) {
            // The transaction records the country code the memory had before it was overwritten
            val transaction = UpsertMemoryTransaction(memoryPath, string, countryCode, creationTimestamp)
            useRealm { realm -> realm.executeTransaction(transaction) }
            // Stays null for a new path, because only an existing record fills it during execute.
            transaction.previousCountryCode
        }
        // An overwrite posts the old code even if it equals the new one.
        previous?.let { _memory_country_code_to_remove.value = it }
        _saved_memory_path.value = memoryPath
    }

    suspend fun getAllMemories() = withContext(Dispatchers.IO) { query(QueryAllMemories) }

    suspend fun getMemoriesBy(countryCode: String?, memoryPath: String? = null) = withContext(Dispatchers.IO) { MemoriesByQuery(this@MediaRepository, countryCode, memoryPath)() }

    suspend fun getMemoriesByCountryCode(countryCode: String) = getMemoriesBy(countryCode)

    /**
     * placeId is passed as the countryCode argument, so it is matched the same way as a country
     * code.
     */
    suspend fun getMemories(placeId: String) = getMemoriesBy(placeId)

    suspend fun countMemories(place: MarkablePlace<*>) = getMemoriesBy(place.place.id).size

    suspend fun deleteMemories(countryCode: String) {
        withContext(Dispatchers.IO) { useRealm { realm -> realm.executeTransaction(DeleteByCountryCodeTransaction(countryCode)) } }
        // postValue hands the value to the main thread later, so an observer can miss one of two
        // quick calls and see only the last.
        _memory_country_code_to_remove.postValue(countryCode)
    }

    suspend fun deleteMemory(memory: MemoryItem) {
        withContext(Dispatchers.IO) { useRealm { realm -> realm.executeTransaction(DeleteMemoryRecordTransaction(memory)) } }
        _memory_country_code_to_remove.value = memory.countryCode
    }

    private class UpsertMemoryTransaction(
            private val memoryPath: String,
            private val string: String,
            private val countryCode: String,
            private val creationTimestamp: Long
    ) : Realm.Transaction {
        /**
         * Written inside execute, so it is only meaningful after executeTransaction returns.
         */
        var previousCountryCode: String? = null

        override fun execute(realm: Realm) {
            // Finds an existing record by memoryPath, or else builds a new unmanaged Memory with
            // that path.
            val memory = realm.where(Memory::class.java)
                    .equalTo(Memory::memoryPath.name, memoryPath)
                    .findFirst()
                    ?.also {
                        previousCountryCode = it.countryCode
                    } ?: Memory(memoryPath)
            memory.countryCode = countryCode
            memory.appMemoryPath = string
            memory.createdAt = creationTimestamp
            // Needed to store a new object; for a found one, the setters above have already
            // written inside this transaction.
            realm.copyToRealmOrUpdate(memory)
        }
    }

    private object QueryAllMemories : (Realm) -> List<Memory> {
        override fun invoke(realm: Realm): List<Memory> {
            return realm.where(Memory::class.java).findAll()
        }
    }

    private class DeleteMemoryRecordTransaction(private val item: MemoryItem) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Matches the path against either field, and only the first match is deleted; no match
            // deletes nothing.
            realm.where(Memory::class.java)
                    .equalTo(Memory::memoryPath.name, item.path)
                    .or()
                    .equalTo(Memory::appMemoryPath.name, item.path)
                    .findFirst()
                    ?.deleteFromRealm()
        }
    }

    private class DeleteByCountryCodeTransaction(private val countryCode: String) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // An unknown code gives empty results, so nothing is deleted.
            val memories = realm.where(Memory::class.java).equalTo(Memory::countryCode.name, countryCode).findAll()
            memories.deleteAllFromRealm()
        }
    }
}
