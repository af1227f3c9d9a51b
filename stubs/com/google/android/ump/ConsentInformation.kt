// Stand-in for Google's User Messaging Platform (not served): the device's consent status. An update finds that
// consent is not required here (no request leaves the machine) and keeps that in the app's preferences, so later
// launches can request ads from the start, as with the real service; before the first update nothing is known.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences("ump_standin", Context.MODE_PRIVATE)

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post {
            prefs.edit().putBoolean("consentNotRequired", true).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun canRequestAds(): Boolean = prefs.getBoolean("consentNotRequired", false)

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure()
    }
}
