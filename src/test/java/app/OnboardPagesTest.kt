/*
 * Walks the onboarding pages with show_onboard turned on through the remote config file. On each
 * page it waits until the page can take input, then presses continue. Once the pages are done, it
 * waits for the paywall with its products.
 */
package app

import android.view.View
import app.PaywallTestSupport.endSession
import app.PaywallTestSupport.find
import app.PaywallTestSupport.open
import app.PaywallTestSupport.paywallWithProducts
import app.PaywallTestSupport.remote
import app.PaywallTestSupport.runUntil
import app.ui.onboard_themed.OnboardThemed1View
import com.p.inemu.ui_pager.AnimState
import com.p.inemu.ui_pager.PagerPageWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.AppUtils
import shared.onboardPaywall.ui.ActivityOnboardPaywall

/** With show_onboard on, the four onboarding pages come before the paywall. */
@RunWith(RobolectricTestRunner::class)
class OnboardPagesTest {
    @After
    fun tearDown() = endSession()

    @Test
    fun fourPagesThenThePaywall() {
        remote("""{"show_onboard": true}""")
        val activity = open { ActivityOnboardPaywall.showOnboard(it) }
        // Polls the looper until the onboarding view is on screen.
        runUntil("onboarding") { find(activity.window.decorView, OnboardThemed1View::class.java) { it.isShown } != null }
        val onboard = find(activity.window.decorView, OnboardThemed1View::class.java)!!
        // No consent is stored before the first page is accepted.
        assertNull(AppUtils.isTermsConsent(activity))

        for (page in 0..3) {
            // Each pager page is wrapped in a PagerPageWrapper, and the child index equals the
            // page number.
            val wrapper = onboard.binding.pages.getChildAt(page) as PagerPageWrapper
            // a page answers once it is shown and the pager no longer blocks input
            runUntil("page $page") {
                onboard.currentPage == page && wrapper.animState == AnimState.showed && onboard.pager?.isInputBlock == false
            }
            wrapper.findViewById<View>(R.id.buttonContinue).performClick()
            // accepting on the first page stores the terms consent
            if (page == 0) assertEquals(true, AppUtils.isTermsConsent(activity))
            // The pager must move on before the next page's button is pressed; after the last page
            // there is no next page to wait for.
            if (page < 3) runUntil("page ${page + 1}") { onboard.currentPage == page + 1 }
        }

        // After the fourth page the paywall must appear with its products.
        paywallWithProducts(activity)
    }
}
