package app.ui.navigation

import android.app.Application

/**
 * Helper for clearing Glide's cache.
 */
class GlideCacheHelper(val app: Application)
