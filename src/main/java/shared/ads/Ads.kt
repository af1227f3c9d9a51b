/*
 * A single process-wide entry point that hands every ad load and show call to the current
 * AdsAdapter. That adapter is a DummyAdsAdapter until setAdapter installs another one. Ads count
 * as enabled unless premium or another reason disables them, and count as allowed only after
 * allowAds; isCanLoad and isCanShow combine the two. Ads also keeps a per-day interstitial show
 * count in SharedPreferences and passes state changes and fullscreen events to the registered
 * AdsListeners. Call init before relying on the daily count, because while prefs is null the count
 * always reads as zero.
 */
package shared.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import shared.UmpConsent
import java.util.Calendar

object Ads {
    var prefs: SharedPreferences? = null

    /**
     * Both disable setters run updateAdsState, which notifies listeners only when the combined
     * enabled result changes, not on every assignment.
     */
    var isDisabledByPremium: Boolean = false
        set(value) {
            field = value
            updateAdsState()
        }
    var isDisabledByOther: Boolean = false
        set(value) {
            field = value
            updateAdsState()
        }
    /**
     * Only allowAds sets this to true; init and release both put it back to false.
     */
    var isAdsAllowed: Boolean = false
        private set
    var defaultNativeUnit: String = "ca-app-pub-3940256099942544/2247696110"
    var adsAdapter: AdsAdapter = DummyAdsAdapter()
        private set
    /**
     * Each assignment is passed straight to the current adapter, and setAdapter passes it again,
     * so a newly installed adapter gets the current value.
     */
    var repeatableInterval: Int = 60
        set(value) {
            field = value
            adsAdapter.setRepeatableInterval(value)
        }
    /**
     * After each change, adapters are told through updateAppReturnAds.
     */
    var appReturnPausedByLifecycle: Boolean = false
    var interstitialShowsInDayLimit: Int = 15

    fun beginAdapter(context: Context, onComplete: ((isAdapterReady: Boolean) -> Unit)? = null) {
        // Without UmpConsent.canAds the adapter is never started, and onComplete receives false at
        // once.
        if (UmpConsent.canAds) adsAdapter.beginAdapter(context, onComplete)
        else onComplete?.invoke(false)
    }

    fun tryBeginRepeatable(context: Context) {
        adsAdapter.tryBeginRepeatable(context)
    }

    fun tryShowRepeatable(activity: Activity, ignoreTimer: Boolean = false, onShowed: (() -> Unit)? = null, onComplete: ((isShown: Boolean) -> Unit)? = null): Boolean {
        return adsAdapter.tryShowRepeatable(activity, ignoreTimer, onShowed, onComplete)
    }

    fun tryBeginSplash(context: Context, onComplete: ((success: Boolean) -> Unit)? = null) {
        adsAdapter.tryBeginSplash(context, onComplete)
    }

    fun tryShowSplash(activity: Activity, onComplete: ((success: Boolean) -> Unit)? = null) {
        adsAdapter.tryShowSplash(activity, onComplete)
    }

    fun tryBeginRewarded(context: Context) {
        adsAdapter.tryBeginRewarded(context)
    }
    fun tryShowRewarded(activity: Activity, onComplete: ((isShown: Boolean, isError: Boolean) -> Unit)? = null): Boolean {
        return adsAdapter.tryShowRewarded(activity, onComplete)
    }

    fun getBannerView(context: Context): View? {
        return adsAdapter.getBannerView(context)
    }

    fun pauseAppReturnAdsWhileActivityLife(activity: AppCompatActivity) {
        appReturnPausedByLifecycle = true
        adsAdapter.updateAppReturnAds()
        // Resumes app-return ads once the activity is destroyed
        val lifecycleListener = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                appReturnPausedByLifecycle = false
                adsAdapter.updateAppReturnAds()
            }
        }
        activity.lifecycle.addObserver(lifecycleListener)
    }

    /**
     * The order matters: the old adapter is released before the swap, then the new one gets
     * onAttached and the stored repeatable interval.
     */
    fun setAdapter(adsAdapter: AdsAdapter) {
        this.adsAdapter.release()
        this.adsAdapter = adsAdapter
        this.adsAdapter.onAttached()
        this.adsAdapter.setRepeatableInterval(repeatableInterval)
    }

    /**
     * Holds the last value of isAdsEnabled so updateAdsState can react to changes only. For
     * example, setting isDisabledByPremium to true twice fires onAdsStateChanged(false) once.
     */
    private var adsEnabled = isAdsEnabled()
    enum class AdState {
        none, ready, preparing, preparingButLoaded
    }

    fun updateAdsState() {
        if (adsEnabled != isAdsEnabled()) {
            adsEnabled = isAdsEnabled()
            // Iterating over a copy lets a listener add or remove itself inside its callback
            // without a ConcurrentModificationException.
            listeners.toList().forEach { it.onAdsStateChanged(adsEnabled) }
        }
    }

    fun isAdsEnabled(): Boolean {
        return !isDisabledByPremium && !isDisabledByOther
    }

    /**
     * With ignoreAllow, loading may start before allowAds, for example when ads are enabled but
     * not yet allowed. Showing has no such override.
     */
    fun isCanLoad(ignoreAllow: Boolean = false): Boolean {
        return isAdsEnabled() && (isAdsAllowed || ignoreAllow)
    }

    fun isCanShow(): Boolean {
        return isAdsEnabled() && isAdsAllowed
    }


    fun init(context: Context) {
        prefs = context.getSharedPreferences("inemu_ads", Context.MODE_PRIVATE)
        isAdsAllowed = false
    }

    fun allowAds() {
        // Only the first call notifies listeners; repeat calls do nothing.
        if (!isAdsAllowed) {
            isAdsAllowed = true
            listeners.toList().forEach { it.onAdsAllowed() }
        }
    }


    /**
     * Calendar.MONTH counts from zero, so this key is only fit for comparing equality with the
     * stored one, not for display.
     */
    fun getDayId(): String {
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.YEAR)}:${calendar.get(
            Calendar.MONTH
        )}:${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

    // Resets the stored counter when the day changes
    fun getInterAdsShowsInDayCount(): Int {
        val dayId = getDayId()
        // If no key is stored, the default "0" never matches. On a new day, the key and a zero
        // count are written in one synchronous commit, so the first read that day returns 0.
        if (prefs?.getString("dayId_v2", "0") != dayId) prefs?.edit()?.putString("dayId_v2", dayId)?.putInt("inter_shows_count", 0)?.commit()
        return prefs?.getInt("inter_shows_count", 0) ?: 0
    }

    fun isInterCanShowInDay(): Boolean {
        // With the default limit of 15, counts 0 through 14 permit a show and 15 blocks it.
        return getInterAdsShowsInDayCount() < interstitialShowsInDayLimit
    }

    fun addInterAdsShowsInDayCount() {
        val newShowsCount = getInterAdsShowsInDayCount() + 1
        prefs?.edit()?.putInt("inter_shows_count", newShowsCount)?.commit()
        // The check uses >=, so onInterstitialDailyLimit fires on the increment that reaches the
        // limit (14 to 15) and again on every later increment.
        if (newShowsCount >= interstitialShowsInDayLimit) {
            listeners.toList().forEach { it.onInterstitialDailyLimit() }
        }
    }

    fun onFullscreenBeginShow() {
        listeners.toList().forEach { it.onFullscreenBeginShow() }
    }
    fun onFullscreenShowed() {
        listeners.toList().forEach { it.onFullscreenShowed() }
    }
    fun onFullscreenClosed() {
        listeners.toList().forEach { it.onFullscreenClosed() }
    }
    fun onInterstitialBeginShow() {
        listeners.toList().forEach { it.onInterstitialBeginShow() }
    }
    fun onInterstitialShowed() {
        // The count is raised before listeners run, so a listener that calls isInterCanShowInDay
        // sees this show.
        addInterAdsShowsInDayCount()
        listeners.toList().forEach { it.onInterstitialShowed() }
    }

    private val listeners = mutableListOf<AdsListener>()
    fun addListener(listener: AdsListener) {
        // Duplicates are ignored, so each listener receives each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }
    fun removeListener(listener: AdsListener) {
        listeners.remove(listener)
    }



    /**
     * Disable flags and prefs keep their values; only the adapter, the allow flag and the
     * listeners are reset.
     */
    fun release() {
        adsAdapter.release()
        adsAdapter = DummyAdsAdapter()
        isAdsAllowed = false
        listeners.clear()
    }
}
