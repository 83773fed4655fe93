/*
 * Loads Memory rows from the media repository, filtering by country code and memory path when they
 * are given.
 */
package app.media.repository

import world.skratch.app.services.database.model.Memory

internal class MemoriesByQuery(
    private val store: MediaRepository,
    private val countryCode: String?,
    private val memoryPath: String?
) {

    suspend operator fun invoke(): List<Memory> {
        return store.query { realm ->
            realm.where(Memory::class.java).apply {
                // A null argument adds no condition, so both null returns every Memory row, while
                // both set requires both to match.
                countryCode?.let {
                    equalTo("countryCode", it)
                }
                memoryPath?.let {
                    equalTo("memoryPath", it)
                }
            }.findAll()
        }
    }

}
