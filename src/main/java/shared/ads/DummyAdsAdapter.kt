/*
 * Stands in for an AdsAdapter when no ad network is used. No ad is ever loaded or shown. Each call
 * either does nothing or reports its result at once. Only beginAdapter reports success. Every show
 * and splash call completes with false, the readiness check is false, and no banner view is
 * returned.
 */
package shared.ads

import android.app.Activity
import android.content.Context
import android.view.View

internal class DummyAdsAdapter : AdsAdapter {
    override fun onAttached() {
    }
    override fun beginAdapter(context: Context, onComplete: ((Boolean)->Unit)?) {
        // Reports success so that callers waiting for adapter setup can go on as if ads were
        // initialised.
        onComplete?.invoke(true)
    }
    override fun tryBeginRepeatable(context: Context) {
    }
    override fun tryShowRepeatable(activity: Activity, ignoreTimer: Boolean, onShowed: (()->Unit)?, onComplete: ((Boolean)->Unit)?): Boolean {
        onComplete?.invoke(false)
        return false
    }
    override fun setRepeatableInterval(sec: Int) {
    }
    override fun isRepeatableReady(ignoreTimer: Boolean): Boolean = false
    /**
     * onReady is never invoked, because the repeatable ad never becomes ready here.
     */
    override fun withRepeatableReady(ignoreTimer: Boolean, onReady: (()->Unit)?) {
    }
    override fun releaseRepeatable() {
    }
    override fun tryBeginRewarded(context: Context) {
    }
    override fun tryShowRewarded(activity: Activity, onComplete: ((Boolean, Boolean)->Unit)?): Boolean {
        onComplete?.invoke(false, false)
        return false
    }
    override fun onAdsAllowed() {
    }
    override fun tryBeginSplash(context: Context, onComplete: ((success:Boolean)->Unit)?) {
        onComplete?.invoke(false)
    }
    override fun tryShowSplash(activity: Activity, onComplete: ((success:Boolean)->Unit)?) {
        onComplete?.invoke(false)
    }
    override fun releaseSplash() {
    }
    override fun updateAppReturnAds() {
    }
    override fun getBannerView(context: Context): View? {
        return null
    }
    override fun release() {
    }
}
