// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (an analytics service that can't be had here):
// it keeps the events logged, for tests to read.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class AppEventsLogger private constructor() {

    /**
     * Only this overload of the SDK's several logEvent forms.
     */
    fun logEvent(eventName: String, parameters: Bundle?) { loggedEvents.add(eventName to parameters) }

    companion object {
        @JvmStatic val loggedEvents = ArrayList<Pair<String, Bundle?>>()
        @JvmStatic fun newLogger(context: Context) = AppEventsLogger()
    }
}
