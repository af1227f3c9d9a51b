// Stand-in for Firebase Analytics (needs a configured Firebase project, which can't be had here): each logged event
// goes to Logcat (tag "FirebaseAnalytics", "event NAME PARAMS") while collection is enabled, as it is by default.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    @Volatile
    private var isCollectionEnabled = true

    fun logEvent(name: String, params: Bundle?) {
        if (!isCollectionEnabled) return
        val paramsText = params?.keySet()?.sorted()?.joinToString(", ", "{", "}") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "event $name $paramsText".trim())
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
