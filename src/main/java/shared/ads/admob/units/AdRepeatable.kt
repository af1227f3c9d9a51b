package shared.ads.admob.units

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import shared.ads.Ads
import shared.ads.AdsListener

/**
 * The interstitial shown again and again (tab switches, generators, ...). One ad is kept loaded while
 * Ads.isCanLoad; it is ready once the interval (seconds) has passed since the last full-screen ad closed, and shows
 * while the daily cap (Ads.isInterCanShowInDay) allows. After each show the next one is loaded. State changes go to
 * the listeners on the main thread.
 */
class AdRepeatable(val context: Context, val unitId: String) {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<AdListener>()
    private var ad: InterstitialAd? = null
    private var isBegun = false
    private var isLoading = false
    private var intervalSec = 60
    private var lastClosedMs: Long? = null
    private var lastState = Ads.AdState.none

    private val adsListener = object : AdsListener {
        override fun onAdsAllowed() = tryLoad()
        override fun onAdsStateChanged(isEnabled: Boolean) = tryLoad()
        override fun onFullscreenClosed() {
            lastClosedMs = SystemClock.elapsedRealtime()
            updateState()
        }
    }
    private val timerRunnable = Runnable { updateState() }

    fun setInterval(sec: Int) {
        intervalSec = sec
        updateState()
    }

    fun addListener(listener: AdListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun begin() {
        if (isBegun) return
        isBegun = true
        Ads.addListener(adsListener)
        tryLoad()
    }

    fun release() {
        isBegun = false
        Ads.removeListener(adsListener)
        handler.removeCallbacks(timerRunnable)
        ad = null
        isLoading = false
        listeners.clear()
    }

    fun state(ignoreTimer: Boolean): Ads.AdState = when {
        ad != null -> if (ignoreTimer || msToInterval() <= 0) Ads.AdState.ready else Ads.AdState.preparingButLoaded
        isLoading -> Ads.AdState.preparing
        else -> Ads.AdState.none
    }

    /**
     * Shows the ad when it is ready (the interval is skipped with ignoreTimer), ads can show and the daily cap is not
     * reached: onShowed when it is on screen, then onComplete(true) when it is closed. Otherwise onComplete(false)
     * at once. Returns whether a show began.
     */
    fun tryShow(activity: Activity, ignoreTimer: Boolean, onShowed: (() -> Unit)?, onComplete: ((Boolean) -> Unit)?): Boolean {
        val ad = this.ad
        if (ad == null || state(ignoreTimer) != Ads.AdState.ready || !Ads.isCanShow() || !Ads.isInterCanShowInDay()) {
            onComplete?.invoke(false)
            return false
        }
        this.ad = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Ads.onFullscreenShowed()
                Ads.onInterstitialShowed()
                onShowed?.invoke()
            }

            override fun onAdDismissedFullScreenContent() {
                Ads.onFullscreenClosed()
                onComplete?.invoke(true)
                tryLoad()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                onComplete?.invoke(false)
                tryLoad()
            }
        }
        Ads.onFullscreenBeginShow()
        Ads.onInterstitialBeginShow()
        ad.show(activity)
        updateState()
        return true
    }

    private fun tryLoad() {
        if (!isBegun || isLoading || ad != null || !Ads.isCanLoad()) return
        isLoading = true
        updateState()
        InterstitialAd.load(context, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                if (!isBegun) return
                isLoading = false
                this@AdRepeatable.ad = ad
                updateState()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (!isBegun) return
                isLoading = false
                updateState()
            }
        })
    }

    private fun msToInterval(): Long {
        val closed = lastClosedMs ?: return 0
        return closed + intervalSec * 1000L - SystemClock.elapsedRealtime()
    }

    /**
     * Tells the listeners when the state changed, and wakes up again when a loaded ad's interval ends.
     */
    private fun updateState() {
        handler.removeCallbacks(timerRunnable)
        val state = state(false)
        if (state == Ads.AdState.preparingButLoaded) handler.postDelayed(timerRunnable, msToInterval())
        if (state != lastState) {
            lastState = state
            listeners.toList().forEach { it.onStateChanged(state) }
        }
    }
}
