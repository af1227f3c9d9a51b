/*
 * Runs the first-run paywall flow through the real session, remote config and store product query.
 * ActivityOnboardPaywall is built from the intent that the start call fires. Each test then clicks
 * the paywall's buttons and checks premium state, finishing, stored preferences, and whether
 * ActivityMain is started.
 */
package app

import android.content.Context
import android.widget.TextView
import app.PaywallTestSupport.endSession
import app.PaywallTestSupport.find
import app.PaywallTestSupport.open
import app.PaywallTestSupport.paywallWithProducts
import app.PaywallTestSupport.remote
import app.PaywallTestSupport.runUntil
import app.ui.activity.ActivityMain
import app.ui.paywall_themed.PaywallThemed1Fragment
import com.p.inemu.premium.Premium
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shared.AppUtils
import shared.onboardPaywall.ui.ActivityOnboardPaywall

/** First run: the paywall with the store's products, Buy (unpaid), close to the main screen; premium; terms. */
@RunWith(RobolectricTestRunner::class)
class PaywallFlowTest {
    private val app = PaywallTestSupport.app

    @After
    fun tearDown() = endSession()

    /**
     * Polls until ActivityMain is started. Each poll takes one intent off the queue, so intents
     * started earlier are passed over.
     */
    private fun nextIsMain() = runUntil("ActivityMain started") {
        shadowOf(app).nextStartedActivity?.component?.className == ActivityMain::class.java.name
    }

    @Test
    fun firstRunShowsThePaywallBuyEndsUnpaidCloseOpensMain() {
        val activity = open { ActivityOnboardPaywall.showOnboard(it) }
        val paywall = paywallWithProducts(activity)

        // display_sub's paywall (default 6) with product1 of the catalog: week299, $2.99 a week, 3 days free
        val fragment = activity.supportFragmentManager.findFragmentByTag("onboardPaywall")!!
            .childFragmentManager.fragments.single() as PaywallThemed1Fragment
        assertEquals(6, fragment.viewModel.getData().value?.id)
        assertEquals("3 days FREE", find(paywall.binding.product0Button, TextView::class.java)!!.text.toString())
        assertEquals("then \$2.99 per week", paywall.binding.product0PriceText.text.toString())

        // Buy without a completed purchase leaves premium off and the paywall open.
        paywall.binding.buttonContinue.performClick()
        PaywallTestSupport.idle()
        assertFalse(Premium.isPremium)
        assertFalse(activity.isFinishing)

        // Closing opens the main screen and records onboarding as done under isDone in the
        // onboarding preferences.
        paywall.binding.buttonClose.performClick()
        nextIsMain()
        assertTrue(app.getSharedPreferences("onboarding", Context.MODE_PRIVATE).getBoolean("isDone", false))
    }

    @Test
    fun premiumHidesThePaywall() {
        val activity = open {
            // Premium is set after the session starts but before showPaywall. The paywall activity
            // then finishes at once, with no fragment added.
            Premium.isPremium = true
            ActivityOnboardPaywall.showPaywall(it)
        }
        assertTrue(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun termsDialogShowsUntilConsentIsStoredAndAcceptStoresIt() {
        // With show_onb_terms false, no consent is stored up to the paywall, and closing the
        // paywall brings up the terms dialog.
        remote("""{"show_onb_terms": false}""")
        val activity = open { ActivityOnboardPaywall.showOnboard(it) }
        assertNull(AppUtils.isTermsConsent(app))

        paywallWithProducts(activity).binding.buttonClose.performClick()
        runUntil("terms dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's button accepts the terms. Consent is stored, and the main screen is then
        // started.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.button).performClick()

        assertEquals(true, AppUtils.isTermsConsent(app))
        nextIsMain()
    }
}
