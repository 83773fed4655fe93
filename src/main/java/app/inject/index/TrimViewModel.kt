/*
 * Holds the trim screen's state (video paths, duration and the selected territory name) and runs
 * the collectors that fill and read it. initTerritory sets the name through
 * SetupTerritoryCollector, while trimVideo reads it only once, so trimVideo emits nothing unless
 * the name is already set.
 */
package app.inject.index

import androidx.lifecycle.LiveData
import app.files.CacheFileManager
import app.places.manager.AlreBexManager
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.memory.uploader.media.model.VideoFile
import kotlinx.coroutines.launch

class TrimViewModel @Inject constructor(
    val fileProvider: CacheFileManager,
    val alreBexManager: AlreBexManager
) : ViewModel() {

    /**
     * Must be assigned before trimVideo's LiveData is observed, or reading it throws.
     */
    lateinit var videoPath: String
    lateinit var trimmedVideoPath: String
    var duration: Long = 0

    val mutableTerritory = MutableLiveData<String>()
    val territory: LiveData<String> = mutableTerritory

    fun trimVideo() = liveData { RecentVideoItemCollector(this@TrimViewModel).invokeSuspend(this) }

    fun initTerritory(file: VideoFile) = viewModelScope.launch { SetupTerritoryCollector(this@TrimViewModel, file).invokeSuspend() }
}

suspend fun AlreBexManager.findMarkablePlace(id: String) = getMarkPlace(id)
