/*
 * Runs a first launch with fresh state. The splash routes to the onboarding paywall, which is
 * built from the intent the splash started and given five seconds of main-looper time. The
 * analytics log tag must then hold exactly these three events in this order, with nothing before,
 * between or after them.
 */
package app

import app.AdsTestSupport.idle
import app.AdsTestSupport.launch
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import shared.onboardPaywall.ui.ActivityOnboardPaywall
import java.time.Duration

/** Analytics: the events of a first run (splash, then the onboarding paywall) are logged in order. */
@RunWith(RobolectricTestRunner::class)
class AdsEventsTest {
    @Before
    fun setUp() = AdsTestSupport.reset()

    @After
    fun tearDown() = AdsTestSupport.reset()

    @Test
    fun firstRunEventsInOrder() {
        // Only the intent the splash started is needed here; its controller is dropped.
        val (_, next) = launch()
        Robolectric.buildActivity(ActivityOnboardPaywall::class.java, next).setup()
        idle(Duration.ofSeconds(5))
        assertEquals(
            listOf("event first_start", "event paywall_shown", "event onb_paywall_shown"),
            ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).map { it.msg }
        )
    }
}
