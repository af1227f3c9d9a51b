/*
 * Every callback defaults to a no-op, so implementers override only the Ads events they need.
 */
package shared.ads

interface AdsListener {
    fun onAdsAllowed() {}
    fun onAdsStateChanged(isEnabled: Boolean) {}
    fun onFullscreenBeginShow() {}
    fun onFullscreenShowed() {}
    fun onFullscreenClosed() {}
    fun onInterstitialBeginShow() {}
    fun onInterstitialShowed() {}
    fun onInterstitialDailyLimit() {}
}
