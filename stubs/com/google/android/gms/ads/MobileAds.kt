// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads is not served, and an ad service is not
// rebuilt here): initialization completes at once, on the main thread, with nothing to fetch.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    @JvmStatic
    fun setRequestConfiguration(config: RequestConfiguration) {
        requestConfiguration = config
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        Handler(Looper.getMainLooper()).post { listener?.onInitializationComplete() }
    }
}
