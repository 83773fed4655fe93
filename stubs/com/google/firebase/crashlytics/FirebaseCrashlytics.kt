// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): a service that can't be had
// here. It keeps the exceptions recorded, for tests to read.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val recordedExceptions = ArrayList<Throwable>()

    fun recordException(throwable: Throwable) { recordedExceptions.add(throwable) }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }
        @JvmStatic fun getInstance() = shared
    }
}
