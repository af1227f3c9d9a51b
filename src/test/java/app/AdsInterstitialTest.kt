package app

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shared.UmpConsent
import shared.ads.Ads
import shared.ads.admob.AdmobAdapter
import java.time.Duration

/** The interstitial gate of Ads.tryShowRepeatable: consent, allowAds, interval, daily cap, premium; the action always runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // Ads and RemoteConfig only: no app start needed
class AdsInterstitialTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val shown = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        // UmpConsent.canAds is process-wide; each test starts without consent
        UmpConsent::class.java.getDeclaredField("canAds").apply { isAccessible = true }.setBoolean(null, false)
        Ads.init(RuntimeEnvironment.getApplication())
        Ads.isDisabledByPremium = false
        Ads.setAdapter(AdmobAdapter("splash-unit", "repeatable-unit"))
        Ads.repeatableInterval = 60
        Ads.interstitialShowsInDayLimit = 2
    }

    @After
    fun tearDown() = Ads.release()

    private fun switchTab() {
        Ads.tryShowRepeatable(activity) { shown += it }
        idle()
    }

    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun consentAndBegin() {
        UmpConsent(activity).tryConsent { }
        idle()
        Ads.beginAdapter(activity)
        Ads.allowAds()
        idle()
    }

    @Test
    fun showsOncePerIntervalUpToTheDailyCap() {
        consentAndBegin()
        switchTab()                       // shown
        switchTab()                       // interval not passed
        idle(Duration.ofSeconds(61))
        switchTab()                       // shown: 2 of 2 today
        idle(Duration.ofSeconds(61))
        switchTab()                       // daily cap reached
        assertEquals(listOf(true, false, true, false), shown)
        assertEquals(2, Ads.getInterAdsShowsInDayCount())
    }

    @Test
    fun noneBeforeConsentOrAllowAdsOrForPremium() {
        Ads.beginAdapter(activity)        // no consent: the adapter does not start
        idle()
        switchTab()
        UmpConsent(activity).tryConsent { }
        idle()
        Ads.beginAdapter(activity)        // consent, but ads not allowed yet: nothing loads
        idle()
        switchTab()
        Ads.isDisabledByPremium = true
        Ads.allowAds()
        idle()
        switchTab()
        assertEquals(listOf(false, false, false), shown)
        Ads.isDisabledByPremium = false   // premium gone: an ad loads and shows
        idle()
        switchTab()
        assertEquals(listOf(false, false, false, true), shown)
    }
}
