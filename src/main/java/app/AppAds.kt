/*
 * Wires ads to the session: creation binds two remote config values to Ads limits, initializes Ads
 * with an AdMob adapter built from four unit ids, and listens for premium changes so premium users
 * get no ads. Destroy removes the listener and releases Ads.
 */
package app

import android.content.Context

import com.p.inemu.premium.Premium
import com.p.inemu.premium.PremiumListener
import com.p.inemu.remoteconfig.values.RemoteInt
import com.p.inemu.session.Session

import shared.ads.Ads
import shared.ads.admob.AdmobAdapter

class AppAds(val appContext: Context) : Session(), PremiumListener {
    companion object {
        var rcRepeatableIntervalSec = RemoteInt("ads_delay_sec", 60)
        val rcInterstitialInDayLimit = RemoteInt("number_ads_impressions", 10)

        /**
         * Null when no session exists.
         */
        fun inst() = App.session.inst?.ads
    }

    override fun onCreate() {
        rcInterstitialInDayLimit.onValueChanged(false) { Ads.interstitialShowsInDayLimit = it }
        rcRepeatableIntervalSec.onValueChanged(false) { Ads.repeatableInterval = it }

        // Ads is initialized before the adapter is set and before the premium listener is added,
        // since that listener writes to Ads.
        Ads.init(appContext)
        Ads.setAdapter(AdmobAdapter(
            appContext.getString(R.string.splash_unit),
            appContext.getString(R.string.repeatable_unit),
            appContext.getString(R.string.banner_unit),
            appContext.getString(R.string.native_unit)
        ))
        Premium.addListener(this, true)
    }

    override fun onPremiumChanged(isPremium: Boolean, isPremiumForTime: Boolean) {
        super.onPremiumChanged(isPremium, isPremiumForTime)
        // The value is read from Premium rather than from the isPremium argument.
        Ads.isDisabledByPremium = Premium.isPremium
    }

    override fun onDestroy() {
        // Undoes onCreate: the listener is removed, then Ads is released.
        Premium.removeListener(this)
        Ads.release()
    }
}
