/*
 * Connects the shared Ads layer to the Google Mobile Ads SDK. beginAdapter applies the test-device
 * configuration, starts SDK initialisation and creates the repeatable unit. That unit's AdState
 * changes are copied into two StateFlows, and withRepeatableReady suspends on these flows. The
 * splash interstitial is created for each load and dropped after its show. Banners are built on
 * request, and rewarded ads always fail. release cancels the coroutine scope and frees both units.
 */
package shared.ads.admob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import shared.ads.Ads
import shared.ads.AdsAdapter
import shared.ads.admob.units.AdInterstitial
import shared.ads.admob.units.AdListener
import shared.ads.admob.units.AdRepeatable

class AdmobAdapter(
    val splashUnit: String,
    val repeatableUnit: String,
    val bannerUnit: String? = null,
    val nativeBannerUnit: String? = null,
    val testDeviceIds: List<String>? = null

) : AdsAdapter {

    /**
     * These guards are set before any work is done, so later calls return at once. Neither release
     * nor releaseRepeatable clears them.
     */
    private var isBeginAdapterStarted = false
    private var isBeginRepeatableStarted = false

    var adRepeatable: shared.ads.admob.units.AdRepeatable? = null
    /**
     * Loaded becomes true for both ready and preparingButLoaded, while ready becomes true only for
     * ready. This lets a caller that ignores the timer accept a loaded ad that is still waiting on
     * its interval.
     */
    private val repeatableLoadedState = MutableStateFlow(false)
    private val repeatableReadyState = MutableStateFlow(false)
    /**
     * The interval is kept here so it can be applied to an AdRepeatable that is created later.
     */
    private var repeatableInterval = 60

    var adSplash: shared.ads.admob.units.AdInterstitial? = null

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun onAttached() {
        // Ads.defaultNativeUnit is only overwritten when a native unit was given.
        nativeBannerUnit?.let { nativeUnit->
            Ads.defaultNativeUnit = nativeUnit
        }
    }

    override fun beginAdapter(context: Context, onComplete: ((success:Boolean)->Unit)?) {
        if(isBeginAdapterStarted) return
        isBeginAdapterStarted = true
        val config = RequestConfiguration
            .Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(config)
        // The completion always reports true, and only after Ads.updateAdsState has run.
        MobileAds.initialize(context) {
            Ads.updateAdsState()
            onComplete?.invoke(true)
        }
        // The repeatable ad starts right after initialize is requested, without waiting for its
        // callback.
        tryBeginRepeatable(context)
    }

    override fun tryBeginRepeatable(context: Context) {
        if(isBeginRepeatableStarted) return
        isBeginRepeatableStarted = true
        //create and begin repeatable
        adRepeatable?.release()
        adRepeatable = AdRepeatable(
            context = context, unitId = repeatableUnit
        )
        adRepeatable?.setInterval(repeatableInterval)
        adRepeatable?.addListener(object : AdListener {
            // States other than these three leave both flows as they are.
            override fun onStateChanged(state: Ads.AdState) {
                if(state == Ads.AdState.ready){
                    repeatableLoadedState.value = true
                    repeatableReadyState.value = true
                }
                if(state == Ads.AdState.preparingButLoaded){
                    repeatableLoadedState.value = true
                    repeatableReadyState.value = false
                }
                if(state == Ads.AdState.preparing){
                    repeatableLoadedState.value = false
                    repeatableReadyState.value = false
                }
            }
        })
        adRepeatable?.begin()
    }

    override fun tryShowRepeatable(activity: Activity, ignoreTimer: Boolean, onShowed: (() -> Unit)?, onComplete: ((Boolean) -> Unit)?): Boolean {
        // With no repeatable ad, the call completes with false and returns false.
        val ar = adRepeatable ?: run {
            onComplete?.invoke(false)
            return false
        }
        return ar.tryShow(activity, ignoreTimer, onShowed, onComplete)
    }

    override fun tryBeginRewarded(context: Context) {
    }

    override fun tryShowRewarded(activity: Activity, onComplete: ((Boolean, Boolean) -> Unit)?): Boolean {
        onComplete?.invoke(false, false)
        return false
    }

    override fun onAdsAllowed() {
        //nothing
    }

    override fun tryBeginSplash(context: Context, onComplete: ((success: Boolean) -> Unit)?) {
        adSplash?.release()
        // A new interstitial is built on every call, after the previous one has been released.
        adSplash = AdInterstitial(splashUnit)
        adSplash?.setCanLoadIfNotAllowed(true)
        Log.e("AdmobAdapter", "tryBeginSplash loadNew")
        adSplash?.loadNew(context, onComplete)
    }

    override fun tryShowSplash(activity: Activity, onComplete: ((success: Boolean) -> Unit)?) {
        // The splash is released after its one show, so tryBeginSplash must run again before the
        // next one.
        // With no splash loaded, this completes with false at once.
        val splash = adSplash ?: run {
            onComplete?.invoke(false)
            return
        }
        // The show callback's flag is passed on unchanged after the splash is released.
        splash.tryShow(activity, onShowed = { isSuccess ->
            adSplash?.release()
            adSplash = null
            onComplete?.invoke(isSuccess)
        })
    }

    override fun releaseSplash() {
        adSplash?.release()
        adSplash = null
    }

    override fun updateAppReturnAds() {
    }

    override fun getBannerView(context: Context): View? {
        val unit = bannerUnit ?: return null
        val bannerView = AdView(context)
        bannerView.setAdSize(AdSize.BANNER)
        bannerView.adUnitId = unit
        // The load is posted to the main looper, so the view is returned before its request
        // starts.
        Handler(Looper.getMainLooper()).post {
            val request = AdRequest.Builder().build()
            bannerView.loadAd(request)
        }
        return bannerView
    }

    override fun setRepeatableInterval(sec: Int) {
        this.repeatableInterval = sec
        adRepeatable?.setInterval(sec)
    }

    override fun isRepeatableReady(ignoreTimer: Boolean): Boolean {
        // When adRepeatable is null, the comparison is false.
        return adRepeatable?.state(ignoreTimer) == Ads.AdState.ready
    }

    override fun withRepeatableReady(ignoreTimer: Boolean, onReady: (() -> Unit)?) {
        if(isRepeatableReady(ignoreTimer)){
            onReady?.invoke()
        } else {
            // wait until the repeatable ad reports it can be shown, then call back on Main
            coroutineScope.launch(Dispatchers.Main) {
                // With ignoreTimer true, a preparingButLoaded state is enough to wake the wait.
                // With ignoreTimer false, only ready wakes it.
                val state = if (ignoreTimer) repeatableLoadedState else repeatableReadyState
                // This suspends until the flow holds true. If it never does, the coroutine stays
                // pending until release cancels the scope.
                state.first { it }
                onReady?.invoke()
            }
        }
    }

    override fun releaseRepeatable() {
        adRepeatable?.release()
        adRepeatable = null
        // Clearing both flows makes any later wait hold until a new AdRepeatable reports a state.
        repeatableLoadedState.value = false
        repeatableReadyState.value = false
    }

    override fun release() {
        // Cancelling the scope ends pending withRepeatableReady waits, and their onReady is not
        // called.
        coroutineScope.cancel()

        adSplash?.release()
        adSplash = null

        adRepeatable?.release()
        adRepeatable = null
    }
}
