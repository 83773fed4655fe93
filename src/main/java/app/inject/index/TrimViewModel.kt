package app.inject.index

import androidx.lifecycle.LiveData
import app.files.CacheFileManager
import app.places.manager.AlreBexManager
import javax.inject.Inject
import y.q.h0
import y.q.z_2

class TrimViewModel @Inject constructor(
    val fileProvider: CacheFileManager,
    val alreBexManager: AlreBexManager
) : h0() {

    /**
     * Both paths must be assigned before RecentVideoItemCollector reads them, or access throws.
     */
    lateinit var videoPath: String
    lateinit var trimmedVideoPath: String
    var duration: Long = 0

    /**
     * Writes go through this holder; readers only see the read-only territory view below.
     */
    val mutableTerritory = z_2<String>()
    val territory: LiveData<String> = mutableTerritory
}
