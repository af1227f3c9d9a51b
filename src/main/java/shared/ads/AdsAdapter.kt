/*
 * The contract Ads forwards its work to: load methods (tryBegin), show methods (tryShow) for
 * splash, repeatable and rewarded ads, banner creation, and lifecycle hooks. When Ads installs an
 * adapter it calls onAttached and setRepeatableInterval, and it calls release when replacing the
 * adapter or releasing itself.
 */
package shared.ads

import android.app.Activity
import android.content.Context
import android.view.View

interface AdsAdapter {
    fun setRepeatableInterval(sec: Int)
    /**
     * Ads calls this after every change to appReturnPausedByLifecycle.
     */
    fun updateAppReturnAds()
    fun onAttached()
    fun beginAdapter(context: Context, onComplete: ((isAdapterReady: Boolean) -> Unit)? = null)
    fun tryBeginSplash(context: Context, onComplete: ((success: Boolean) -> Unit)? = null)
    fun tryBeginRepeatable(context: Context)
    fun tryBeginRewarded(context: Context)
    fun onAdsAllowed()
    fun releaseRepeatable()
    fun releaseSplash()
    fun isRepeatableReady(ignoreTimer: Boolean): Boolean
    fun tryShowSplash(activity: Activity, onComplete: ((success: Boolean) -> Unit)? = null)
    fun tryShowRepeatable(activity: Activity, ignoreTimer: Boolean = false, onShowed: (() -> Unit)? = null, onComplete: ((isShown: Boolean) -> Unit)? = null): Boolean
    fun tryShowRewarded(activity: Activity, onComplete: ((isShown: Boolean, isError: Boolean) -> Unit)? = null): Boolean
    fun getBannerView(context: Context): View?
    fun withRepeatableReady(ignoreTimer: Boolean = false, onReady: (() -> Unit)? = null)
    fun release()
}
