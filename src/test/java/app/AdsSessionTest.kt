package app

import app.AdsTestSupport.idle
import app.AdsTestSupport.launchToMain
import app.ui.activity.ActivityMain
import com.p.inemu.premium.Premium
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.onboardPaywall.ui.ActivityOnboardPaywall
import java.time.Duration

/** Sessions: one per launch, held by the screens, ended 5 s after the last; counted; the "second" paywall once from the second. */
@RunWith(RobolectricTestRunner::class)
class AdsSessionTest {
    @Before
    fun setUp() = AdsTestSupport.reset()

    @After
    fun tearDown() {
        Premium.isPremium = false
        AdsTestSupport.reset()
    }

    /** The types of the paywall screens started since the last call. */
    private fun startedPaywalls() = generateSequence { shadowOf(AdsTestSupport.app).nextStartedActivity }
        .filter { it.component?.className == ActivityOnboardPaywall::class.java.name }
        .map { it.getStringExtra("type") }.toList()

    @Test
    fun oneSessionPerLaunchCountedAndTheSecondPaywallOnce() {
        AdsTestSupport.skipOnboarding()
        AdsTestSupport.remoteConfig("""{"second_sub": true}""")
        val main = launchToMain()
        assertEquals(emptyList<String>(), startedPaywalls())
        val session = AppSession.inst()!!
        assertEquals(1, session.sessionNumber)
        val main2 = Robolectric.buildActivity(ActivityMain::class.java).setup()
        assertSame(session, AppSession.inst())                  // one session for every screen
        main.pause().stop().destroy()
        main2.pause().stop().destroy()
        idle(Duration.ofMillis(4900))
        assertSame(session, AppSession.inst())
        idle(Duration.ofMillis(200))
        assertNull(AppSession.inst())                           // 5 s after the last screen

        // the second launch: counted; the launch itself shows the "second" paywall once, over main
        val second = launchToMain()
        assertEquals(2, AppSession.inst()!!.sessionNumber)
        assertEquals(listOf("second"), startedPaywalls())
        AppSession.tryShowPaywallSecond(second.get())
        assertEquals(emptyList<String>(), startedPaywalls())
        second.pause().stop().destroy()
        idle(Duration.ofSeconds(5))

        val third = launchToMain()
        assertEquals(3, AppSession.inst()!!.sessionNumber)
        AppSession.tryShowPaywallSecond(third.get())
        assertEquals(emptyList<String>(), startedPaywalls())
    }
}
