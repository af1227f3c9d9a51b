// Stand-in for Google Mobile Ads (not served): an interstitial. load succeeds at once (on the main thread) with
// nothing to fetch, unless the unit id is blank; show reports shown and then dismissed on the main thread, so the
// app's own interval, daily cap and callbacks run. An ad shows once; a second show, or a show on a finishing or
// destroyed activity, fails.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var isShown = false

    fun show(activity: Activity) {
        handler.post {
            val callback = fullScreenContentCallback
            if (isShown || activity.isFinishing || activity.isDestroyed) {
                callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad can not be shown"))
                return@post
            }
            isShown = true
            callback?.onAdShowedFullScreenContent()
            handler.post { callback?.onAdDismissedFullScreenContent() }
        }
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            handler.post {
                if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError(1, "No ad unit id"))
                else callback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}
