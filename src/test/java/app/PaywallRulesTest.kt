/*
 * Checks three rules the paywall rests on, each against the real App session and the remote config
 * file set through PaywallTestSupport, with the session ended after every test.
 */
package app

import app.PaywallTestSupport.endSession
import app.PaywallTestSupport.remote
import app.PaywallTestSupport.runUntil
import org.junit.After
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.onboardPaywall.ui.PaywallTypeViewModel
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The rules the paywall rests on: products queried for a paywall type, the show chance, the paywall id a type loads. */
@RunWith(RobolectricTestRunner::class)
class PaywallRulesTest {
    @After
    fun tearDown() = endSession()

    @Test
    fun aLoadForAnotherTypeIsNotOverwrittenByTheStoppedOne() {
        val vm = PaywallTypeViewModel(RuntimeEnvironment.getApplication())
        vm.tryLoadForType("main")
        // The main type loads at once, taking its id from the sub-screen value of remote config.
        assertEquals(AppRC.rcSubScreen.get(), vm.paywallId.value)
        // The main load is stopped before the discount load starts. It must not later write its id
        // over the discount's null.
        vm.stopLoad()
        vm.tryLoadForType("main_discount")              // discount types get no id
        val seen = mutableListOf<Int?>()
        // An unconfined collector runs right away on this thread and records every value that
        // paywallId emits.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.paywallId.collect { seen += it } }
        // Five seconds of looper time give any delayed write from the stopped load a chance to
        // land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        watch.cancel()
        assertEquals(listOf<Int?>(null), seen)
    }

    @Test
    fun productsQueriedForAPaywallTypeCallBack() {
        val holder = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Existing comment aside, the holder starts the session, which is needed before
        // AppIap.inst() can query.
        App.session.addHolder(holder)                  // billing connects on the main thread, later
        var queried = 0
        AppIap.inst()!!.tryQueryProductsFor("onboard") { queried++ }
        runUntil("products of the onboard paywall") { queried > 0 }
        // The callback runs exactly once for the type, and the first product is then marked as
        // queried.
        assertEquals(1, queried)
        assertTrue(AppIap.inst()!!.product1.queriedSuccess)
    }

    @Test
    fun theShowChanceIsRolledOncePerShow() {
        // Sets the show chance to 50 in the remote values before the session fetches them.
        remote("""{"show_sub_screen": 50}""")
        PaywallTestSupport.startSession()
        val gateway = OnboardPaywallDataGateway(PaywallTestSupport.app as App)
        val onboard = gateway.getOnboardData("onboard", gateway.getOnboardId("onboard"))!!
        val paywall = gateway.getPaywallData("onboard", gateway.getPaywallId("onboard"))!!
        val answers = (1..30).map { gateway.isPaywallCanShowInOnboard(paywall, onboard) }
        // If every call rolled again at this chance, thirty calls would almost surely disagree.
        // One distinct answer shows the roll is kept for the show.
        assertEquals(1, answers.distinct().size)
    }
}
