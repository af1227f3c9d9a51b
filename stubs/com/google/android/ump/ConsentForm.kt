// Stand-in for Google's User Messaging Platform (not served): the consent form's dismissal callback.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed()
    }
}
