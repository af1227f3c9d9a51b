package com.p.inemu.settings

import android.content.Context
import android.content.SharedPreferences

object Settings {
    /**
     * A reference to the raw access of shared preferences.
     * You can use it for customized shared preferences access
     * */
    var prefs: SharedPreferences? = null

    /**
     * This function initializes the settings
     * */
    fun init(context: Context, preferenceName: String? = null) {
        // Only the first init takes effect. Value classes use prefs!!, so init must run before any
        // value is read or written.
        if (prefs == null) {
            prefs = context.getSharedPreferences(preferenceName ?: "com.p.inemu.settings", Context.MODE_PRIVATE)
        }
    }
}
