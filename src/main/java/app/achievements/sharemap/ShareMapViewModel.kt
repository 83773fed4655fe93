/*
 * Prepares the share-map screen. On creation it loads the current user and the country counts,
 * builds a progress string and percentage, renders a share bitmap off the main thread, and
 * publishes a ShareMapUiState through LiveData. Setup runs in viewModelScope from init.
 * togglePublic then republishes ShareMapLoaded from the fields setup filled, so it needs setup to
 * have finished. getShareMessage builds the share text from the progress string and, when the
 * stored user's map is public, the share link.
 */
package app.achievements.sharemap

import android.app.Application
import android.content.Context
import android.content.ClipboardManager
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievements.sharemap.model.ShareMapImage
import app.achievements.sharemap.model.ShareMapUiState
import app.covid.user.UserCredentialsManager
import app.covid.user.getCurrentUser
import app.files.CacheFileManager
import app.places.manager.AlreBexManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.services.database.model.User
import world.skratch.app.services.manager.places.model.places.TerritoryType

class ShareMapViewModel @Inject constructor(
    private val application: Application,
    val clipboardManager: ClipboardManager,
    private val alreBexManager: AlreBexManager,
    private val fileProvider: CacheFileManager,
    private val userManager: UserCredentialsManager
) : ViewModel() {

    /**
     * Reloaded by setup and togglePublic; getShareMessage reads this user's shareMapPublic flag,
     * not the shareMapPublic field.
     */
    private var user: User? = null
    private var shareMapPublic = false
    var progressText: String? = null
    var progressPercent = 0
    var mapBitmap: Bitmap? = null
    private var shareUrl: String? = null
    val link get() = shareUrl
    val context: Context get() = application
    /**
     * Never set in this class; showLinkCopied and loadData publish whatever value it holds when
     * they run.
     */
    var linkCopied = false

    private val mutableUiState = MutableLiveData<ShareMapUiState>()

    val uiState: LiveData<ShareMapUiState> = mutableUiState

    init {
        setup()
    }

    private fun setup() {
        viewModelScope.launch {
            mutableUiState.value = ShareMapUiState.ShareMapLoading
            user = userManager.userRepository.getCurrentUser()
            val world = alreBexManager.getTerritoriesByType(
                TerritoryType.COUNTRY
            )
            // A null country list counts as zero countries.
            val worldCount = world?.size ?: 0
            val visited = alreBexManager.getVisitedTerritories().size
            progressText = "$visited/$worldCount"
            // Example: 45 visited of 195 gives 23.07, which toInt truncates to 23.
            val factor = visited.toFloat() / worldCount * 100
            progressPercent = factor.toInt()
            // Runs after progressText and progressPercent are set; createShareBitmap passes this
            // view model to createShareMapBitmap on the IO dispatcher.
            mapBitmap = createShareBitmap()
            // A user without a share URL yields an empty string, so shareUrl is non-null from here
            // on.
            shareUrl = user?.shareUrl ?: ""
            shareMapPublic = user?.shareMapPublic ?: false
            // The !! calls throw if any of these fields is still null at this point.
            val shareMapImage = ShareMapImage(progressText!!, mapBitmap!!, shareUrl!!)

            loadData(shareMapImage)
        }
    }

    /**
     * Each call launches a coroutine that sets ShareMapLoading and then ShareMapLoaded with the
     * current shareMapPublic and linkCopied values.
     */
    private fun loadData(shareMapImage: ShareMapImage) {
        viewModelScope.launch {
            mutableUiState.value = ShareMapUiState.ShareMapLoading
            mutableUiState.value = ShareMapUiState.ShareMapLoaded(
                shareMapImage,
                shareMapPublic,
                linkCopied
            )
        }
    }

    private suspend fun createShareBitmap() = withContext(Dispatchers.IO) {
        return@withContext createShareMapBitmap(
            this@ShareMapViewModel,
        )
    }

    /** Makes the map public or private for the user, on the server too, and shows the new state. */
    suspend fun togglePublic(public: Boolean) {
        // Only the user and the flag are refreshed; progressText, mapBitmap and shareUrl are
        // reused, and their !! throw if this runs before setup has set them.
        userManager.updateUser(shareMapPublic = public)
        user = userManager.userRepository.getCurrentUser()
        shareMapPublic = public
        loadData(ShareMapImage(progressText!!, mapBitmap!!, shareUrl!!))
    }

    /** Swaps the copy button for the tick once the link is on the clipboard. */
    fun showLinkCopied() = (uiState.value as? ShareMapUiState.ShareMapLoaded)?.let {
        // Keeps the published image and public flag and takes linkCopied from the field, so the
        // field must be set before this call; if the state is not ShareMapLoaded, nothing changes
        // and null is returned.
        mutableUiState.value = ShareMapUiState.ShareMapLoaded(it.image, it.isPublic, linkCopied)
    }

    fun getShareMessage(): String {
        // With a public map, the message ends in ": " and the URL; otherwise it ends in a period.
        val shareLink = if (user?.shareMapPublic == true) ": " + shareUrl else "."
        return application.getString(R.string.share_message, progressText) + shareLink
    }

}
