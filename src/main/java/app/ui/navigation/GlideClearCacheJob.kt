package app.ui.navigation

import com.bumptech.glide.Glide

/**
 * Helper for clearing Glide's cache.
 */
class GlideClearCacheJob(private val cacheHelper: GlideCacheHelper) {
    /** Clears Glide's disk cache; throws if called on the main thread. */
    fun clearCache() {
        // Glide is obtained from the application context held by the helper, so no activity
        // reference is kept.
        val ctx = cacheHelper.app
        val glide = Glide.get(ctx)
        // Glide requires this call off the main thread; run it from a background worker.
        glide.clearDiskCache()
    }
}
