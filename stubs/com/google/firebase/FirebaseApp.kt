// Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase services can't be had here): one default app,
// made on first use, needed only to name it to the other Firebase stand-ins.
package com.google.firebase

class FirebaseApp private constructor() {
    companion object {
        private val shared by lazy { FirebaseApp() }
        /**
         * Never throws, unlike Firebase before initializeApp.
         */
        @JvmStatic fun getInstance() = shared
    }
}
