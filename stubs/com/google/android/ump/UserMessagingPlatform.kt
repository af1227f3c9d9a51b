// Stand-in for Google's User Messaging Platform (com.google.android.ump is not served): the consent service answers
// that no consent is required here. Every answer comes on the main thread.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation(context.applicationContext)

    /** No form is required here, so none is shown: the listener is told at once that the flow is over. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        handler.post { listener.onConsentFormDismissed() }
    }
}
