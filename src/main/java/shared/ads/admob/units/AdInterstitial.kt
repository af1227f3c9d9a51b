package shared.ads.admob.units

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import shared.UmpConsent
import shared.ads.Ads

/**
 * One interstitial (the splash ad): loaded once by loadNew, shown once by tryShow. Loading needs consent
 * (UmpConsent.canAds; the splash asks for it even when the adapter did not begin) and Ads.isCanLoad, unless
 * setCanLoadIfNotAllowed(true) lets it load before allowAds; showing needs Ads.isCanShow.
 * After release no callback reaches the caller.
 */
class AdInterstitial(val unitId: String) {
    private var canLoadIfNotAllowed = false
    private var ad: InterstitialAd? = null
    private var isReleased = false

    fun setCanLoadIfNotAllowed(canLoadIfNotAllowed: Boolean) {
        this.canLoadIfNotAllowed = canLoadIfNotAllowed
    }

    /**
     * onComplete gets true once an ad is loaded, false when it can't be loaded.
     */
    fun loadNew(context: Context, onComplete: ((Boolean) -> Unit)?) {
        ad = null
        if (isReleased || !UmpConsent.canAds || !Ads.isCanLoad(canLoadIfNotAllowed)) {
            onComplete?.invoke(false)
            return
        }
        InterstitialAd.load(context, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (isReleased) return
                this@AdInterstitial.ad = ad
                onComplete?.invoke(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (isReleased) return
                onComplete?.invoke(false)
            }
        })
    }

    /**
     * onShowed gets true when the ad is on screen, false when there is none to show or it fails to show.
     */
    fun tryShow(activity: Activity, onShowed: (Boolean) -> Unit) {
        val ad = this.ad
        if (isReleased || ad == null || !Ads.isCanShow()) {
            onShowed(false)
            return
        }
        this.ad = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Ads.onFullscreenShowed()
                Ads.onInterstitialShowed()
                if (!isReleased) onShowed(true)
            }

            override fun onAdDismissedFullScreenContent() {
                Ads.onFullscreenClosed()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                if (!isReleased) onShowed(false)
            }
        }
        Ads.onFullscreenBeginShow()
        Ads.onInterstitialBeginShow()
        ad.show(activity)
    }

    fun release() {
        isReleased = true
        ad = null
    }
}
