// Stand-in for Firebase Remote Config (not served): the fetch settings. The stand-in reads its local file on every
// fetch, so the minimum fetch interval is kept but not waited for.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 60 * 60 * 12L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
