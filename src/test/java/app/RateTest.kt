/*
 * Drives the rating dialog the way a user would, under Robolectric. Each test starts ActivityMain
 * on tab 3, which is the settings page, through the "currentTab" extra, and lets the main looper
 * run. It then clicks views inside the newest dialog and checks the stored "rate" preferences and
 * the next intent the application started. The helper that clicks also lets the looper run,
 * because page changes are posted and must run before the next step or assertion reads the views.
 */
package app

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.activity.ActivityMain
import app.ui.fragment.FragmentPageSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The rate dialog (AppRate → RateDialog → Rate1) and the feedback mail. */
@RunWith(RobolectricTestRunner::class)
class RateTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's virtual clock by 500 ms, so delayed tasks due within that window
     * also run, not just the tasks already queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * setup() runs the activity through create, start and resume before the looper is let run.
     */
    private fun startMain() = Robolectric.buildActivity(
        ActivityMain::class.java, Intent(app, ActivityMain::class.java).putExtra("currentTab", 3)
    ).setup().also { idle() }.get()

    /**
     * Casts whatever fragment holds R.id.fragment_container; if the activity is on another tab
     * this throws ClassCastException.
     */
    private fun settings(main: ActivityMain) =
        main.supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentPageSettings

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun assertFeedbackMail() {
        // nextStartedActivity removes the intent from Robolectric's queue, so a second call sees
        // the next intent or null; null here fails with an NPE at the action check.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Passes dataString as the failure message, so a mismatch prints the real URI.
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:feedback@mail.example?"))
    }

    @Test
    fun dialogAppearsAfterTheDelayAndThreeStarsLeadToTheFeedbackMail() {
        startMain()
        val rate = App.session.inst!!.rate
        // The dialog is due once rateShowTime reaches this threshold of 90.
        assertEquals(90, rate.rateShowTimeNeed)
        // No dialog may exist before the timer has run out.
        assertNull(ShadowDialog.getLatestDialog())

        // the timer counts real seconds: skip to the last one and let it tick
        rate.rateShowTime = rate.rateShowTimeNeed - 1
        // Real sleep, not looper time, because the timer counts wall-clock seconds; 1500 ms leaves
        // room for the last second to pass.
        Thread.sleep(1500)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Page flow: confirm on the first page, pick three stars, then rate; three stars leads to
        // the feedback page (page3), not the store.
        dialog.click(R.id.buttonYes)
        dialog.click(R.id.star3)
        dialog.click(R.id.buttonRate)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.page3).visibility)
        // The "isRateDone" flag is already stored once the feedback page shows, before any mail is
        // sent.
        assertTrue(app.getSharedPreferences("rate", Context.MODE_PRIVATE).getBoolean("isRateDone", false))
        dialog.click(R.id.buttonSend)
        assertFeedbackMail()
    }

    @Test
    fun rateAppFromSettingsWithFiveStarsLeadsToTheStore() {
        val main = startMain()
        settings(main).binding.llRateApp.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.click(R.id.buttonYes)
        dialog.click(R.id.star5)
        // Five stars hide the plain rate button, leaving only the store button.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.buttonRate).visibility)
        dialog.click(R.id.buttonRateInStore)

        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is a market: URI built from the running package name.
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        // Opening the store also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun giveFeedbackOpensTheDialogOnTheFeedbackPage() {
        val main = startMain()
        settings(main).binding.llGiveFeedBack.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Give feedback skips the first page and opens straight on page3 with its own subtitle
        // string.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.page3).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.page1).visibility)
        assertEquals(app.getString(R.string.sharedrate_page3_subtitle2), dialog.findViewById<TextView>(R.id.feedbackSubtitle).text.toString())
        dialog.click(R.id.buttonSendMini)
        assertFeedbackMail()
    }
}
