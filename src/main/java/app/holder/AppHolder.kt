/*
 * Wraps an Application instance so it can be passed around as one value.
 */
package app.holder

import android.app.Application

class AppHolder(val app: Application)
