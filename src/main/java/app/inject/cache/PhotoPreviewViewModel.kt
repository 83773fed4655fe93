package app.inject.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.files.CacheFileManager
import app.memory.uploader.media.model.RecentMediaItem
import app.memory.uploader.util.MediaPrepareManager
import app.places.manager.AlreBexManager
import world.skratch.app.scenes.memory.uploader.listmemories.model.ImageItem
import java.io.File
import javax.inject.Inject

/** One picked photo: the name of its country (found from the photo or chosen), and its saving as a memory. */
class PhotoPreviewViewModel @Inject constructor(
    val alreBexManager: AlreBexManager,
    val mediaPrepareManager: MediaPrepareManager,
    val fileProvider: CacheFileManager
) : ViewModel() {

    private val mutableLocationName = MutableLiveData<String>()
    val locationName: LiveData<String> = mutableLocationName
    private var imageItem: ImageItem? = null

    fun loadPhotoAction(item: ImageItem) {
        imageItem = item
        // The item's name is used as a place id; a null name, an unknown id or unloaded places
        // leave the shown name as it was.
        alreBexManager.placesById?.get(item.name ?: return)?.let { mutableLocationName.value = it.place.name }
    }

    fun updateTerritoryName(name: String) {
        mutableLocationName.value = name
    }

    /** Hands the photo to the prepare manager, which copies it into the app's folder and reports it ready. */
    fun savePhotoAction() {
        // Does nothing until loadPhotoAction has set an item.
        val item = imageItem ?: return
        val name = locationName.value
        // Matches either the display name or the normalized name; no match or an unloaded list
        // gives a null country code.
        val countryCode = alreBexManager.placesList.value
            ?.find { it.place.name == name || it.place.getNormalizedName() == name }?.place?.id
        // Only the file name is kept, e.g. a path ending in /IMG_1.jpg becomes IMG_1.jpg inside
        // the app directory.
        val appPath = File(fileProvider.getAppDirectory(), File(item.path).name).absolutePath
        mediaPrepareManager.prepare(RecentMediaItem(countryCode, item.path, appPath, item.timestamp, true, true))
    }
}
