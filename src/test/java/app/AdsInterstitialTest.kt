package app

import android.app.Activity
import android.os.Looper
import android.view.View
import app.AdsTestSupport.idle
import com.p.inemu.premium.Premium
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shared.UmpConsent
import shared.ads.Ads
import shared.ads.admob.AdmobAdapter
import java.time.Duration

/** The interstitial gate of Ads.tryShowRepeatable (interval, daily cap, premium, consent, allowAds); the action always runs. */
@RunWith(RobolectricTestRunner::class)
class AdsInterstitialTest {
    @Before
    fun setUp() = AdsTestSupport.reset()

    @After
    fun tearDown() {
        Premium.isPremium = false
        AdsTestSupport.reset()
    }

    @Test
    fun tabSwitchesShowAnInterstitialOncePerIntervalUpToTheDailyCap() {
        AdsTestSupport.remoteConfig("""{"ads_delay_sec": 30, "number_ads_impressions": 3}""")
        AdsTestSupport.skipOnboarding()
        val main = AdsTestSupport.launchToMain().get()
        val tabs = listOf(main.binding.nav2 to 1, main.binding.nav4 to 3)
        var switches = 0
        /** Switches the tab after waitSec; returns how many interstitials the switch showed. */
        fun switchTab(waitSec: Long): Int {
            idle(Duration.ofSeconds(waitSec))
            val (nav, tab) = tabs[switches++ % 2]
            val count = Ads.getInterAdsShowsInDayCount()
            nav.performClick()
            idle()
            assertEquals(tab, main.currentTab)          // the switch happens, ad or not
            return Ads.getInterAdsShowsInDayCount() - count
        }
        assertEquals(1, Ads.getInterAdsShowsInDayCount())   // the splash showed one before main
        assertEquals(1, switchTab(31))                       // the interval has passed
        assertEquals(0, switchTab(0))                        // within the interval
        assertEquals(1, main.binding.adView.childCount)      // the banner
        Premium.isPremium = true
        assertEquals(0, switchTab(31))
        assertEquals(View.GONE, main.binding.adView.visibility)
        Premium.isPremium = false
        assertEquals(View.VISIBLE, main.binding.adView.visibility)
        assertEquals(1, switchTab(31))                       // 3 of 3 today
        assertEquals(0, switchTab(31))                       // the daily cap holds
    }

    /** The adapter's waits end: a splash that isn't loaded completes with false, a repeatable's readiness is told on the main thread. */
    @Test
    fun splashNotLoadedCompletesAndRepeatableReadyComesOnMain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Ads.init(activity)
        val adapter = AdmobAdapter("splash-unit", "repeatable-unit")
        Ads.setAdapter(adapter)
        val splash = mutableListOf<Boolean>()
        adapter.tryShowSplash(activity) { splash += it }
        assertEquals(listOf(false), splash)

        val onMain = mutableListOf<Boolean>()
        adapter.withRepeatableReady(true) { onMain += Looper.myLooper() == Looper.getMainLooper() }
        UmpConsent(activity).tryConsent { }
        idle()
        Ads.beginAdapter(activity)
        Ads.allowAds()
        val end = System.currentTimeMillis() + 10_000
        while (onMain.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertEquals(listOf(true), onMain)
        Ads.release()
    }

    @Test
    fun noneBeforeConsentOrAllowAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<Boolean>()
        UmpConsent::class.java.getDeclaredField("canAds").apply { isAccessible = true }.setBoolean(null, false)
        Ads.init(activity)
        Ads.setAdapter(AdmobAdapter("splash-unit", "repeatable-unit"))
        Ads.beginAdapter(activity)           // no consent: the adapter does not start
        idle()
        Ads.tryShowRepeatable(activity) { shown += it }
        UmpConsent(activity).tryConsent { }
        idle()
        Ads.beginAdapter(activity)           // consent, but ads not allowed yet: nothing loads
        idle()
        Ads.tryShowRepeatable(activity) { shown += it }
        Ads.allowAds()
        idle()
        Ads.tryShowRepeatable(activity) { shown += it }
        idle()
        assertEquals(listOf(false, false, true), shown)
        Ads.release()
    }
}
