// Stand-in for Google's User Messaging Platform (not served): debug settings of a consent request (a geography to
// pretend for test devices). The stand-in asks no server, so they change nothing.
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val debugGeography: Int, val isForceTesting: Boolean) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private var forceTesting = false
        fun setDebugGeography(geography: Int) = apply { this.geography = geography }
        fun setForceTesting(forceTesting: Boolean) = apply { this.forceTesting = forceTesting }
        fun build() = ConsentDebugSettings(geography, forceTesting)
    }
}
