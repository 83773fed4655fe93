/*
 * Wraps the Android Application instance in a single read-only property.
 */
package app.analytics

import android.app.Application

class ApplicationHolder(
    val app: Application,
)
