package app.map.camera2

import android.app.Application

/**
 * Wraps the [Application] object.
 */
class ApplicationHolder(val app: Application)
