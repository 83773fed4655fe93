package app.achievements.sharemap.model

import android.graphics.Bitmap

/** The visited/total text, the map picture and the public link of the share screen. */
class ShareMapImage(val countriesNum: String, val bitmap: Bitmap, val link: String)

/**
 * Loading until the share data is ready, then Loaded with the data and both flags.
 */
sealed class ShareMapUiState {
    object ShareMapLoading : ShareMapUiState()

    /**
     * image may be null while isPublic and isOwner are already known.
     */
    class ShareMapLoaded(val image: ShareMapImage?, val isPublic: Boolean, val isOwner: Boolean) : ShareMapUiState()
}
