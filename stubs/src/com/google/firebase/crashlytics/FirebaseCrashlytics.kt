// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The real one needs a
// FirebaseApp set up from google-services values that this build has none of (getInstance() throws
// without it), and it reports to Firebase's servers. This one keeps the custom keys in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    private val customKeys = LinkedHashMap<String, String>()

    fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    /** The keys set so far, as a crash report would carry them. */
    fun getCustomKeys(): Map<String, String> = synchronized(customKeys) { LinkedHashMap(customKeys) }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
