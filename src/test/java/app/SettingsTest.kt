/*
 * Clicks through the settings tab (tab 3 of ActivityMain) and checks what each row does. Rows that
 * open a DialogSelectValue are driven by choose, which ticks a radio and applies, or by apply
 * alone, which keeps the dialog's preselected value. Theme and language changes are checked
 * against the activity's configuration and the stored values. The other rows are checked by the
 * intent they start, taken from the application's started-activity queue.
 */
package app

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.ui.activity.ActivityMain
import app.ui.activity.ActivityRequiredPermissions
import app.ui.fragment.FragmentPageSettings
import app.ui.view.DialogItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shared.onboardPaywall.ui.ActivityOnboardPaywall
import java.time.Duration

/** The settings tab (tab 3 of ActivityMain), clicked as a user would. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The default intent opens tab 3; the language test passes the restart intent instead, to
     * check what it carries.
     */
    private fun startSettings(intent: Intent = Intent(app, ActivityMain::class.java).putExtra("currentTab", 3)) =
        Robolectric.buildActivity(ActivityMain::class.java, intent).setup().also { idle() }

    private fun settings(main: ActivityController<ActivityMain>) =
        main.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as FragmentPageSettings

    /** Ticks the radio of row [index] in the shown DialogSelectValue and applies. */
    private fun choose(index: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(index)
        idle()
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView as DialogItemView
        row.binding.rbItem.performClick()
        apply()
    }

    private fun apply() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonApply).performClick()
        idle()
    }

    /**
     * Masks uiMode down to its night bits, so other uiMode flags do not affect the comparison.
     */
    private fun isNight(main: ActivityController<ActivityMain>) =
        main.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @Test
    fun themeIsDarkAfterDarkAndLightAfterLight() {
        val main = startSettings()
        settings(main).binding.darkMode.performClick()
        idle()
        // Index 2 is Dark in the order System, Light, Dark.
        choose(2) // System, Light, Dark
        assertTrue(isNight(main))
        // Switching the theme keeps the activity on the settings tab.
        assertEquals(3, main.get().currentTab)

        // the dialog opens on the stored theme, so applying it as it opens keeps Dark
        settings(main).binding.darkMode.performClick()
        idle()
        apply()
        // The stored theme state is 2, the same index as Dark in the dialog.
        assertEquals(2, com.p.inemu.ui.UiUtils.getDayNightThemeState(app))

        settings(main).binding.darkMode.performClick()
        idle()
        // Index 1 is Light.
        choose(1)
        assertTrue(!isNight(main))
    }

    @Test
    fun languageRestartsMainOnSettingsTabInThatLocale() {
        val main = startSettings()
        settings(main).binding.language.performClick()
        idle()
        // Assumes that the dialog rows follow the order of Locales.localesList.
        val de = com.p.inemu.translates.Locales.localesList.indexOfFirst { it.code == "de" }
        choose(de)
        // Picking a language finishes main and starts a new ActivityMain.
        assertTrue(main.get().isFinishing)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ActivityMain::class.java.name, restart.component?.className)

        val main2 = startSettings(restart)
        // The restart intent keeps tab 3, and the new activity comes up in German.
        assertEquals(3, main2.get().currentTab)
        assertEquals("de", main2.get().resources.configuration.locales[0].language)

        // the dialog opens on the current language, so applying it as it opens keeps German
        settings(main2).binding.language.performClick()
        idle()
        apply()
        assertEquals("de", com.p.inemu.translates.Locales.getCurrentLocaleCode())
    }

    @Test
    fun licencesDialogListsTheNotices() {
        val main = startSettings()
        settings(main).binding.licenses.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Searches the dialog's view tree for its only WebView; single() fails if there is none or
        // more than one.
        val web = dialog.window!!.decorView.findViewsOf(WebView::class.java).single()
        // The WebView shadow records the HTML last passed to loadDataWithBaseURL.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("AndroidX AppCompat"))
    }

    @Test
    fun permissionsScreenOpensAndBackCloses() {
        val main = startSettings()
        settings(main).binding.perms.performClick()
        // Read without letting the looper run: the click starts the activity straight away.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ActivityRequiredPermissions::class.java.name, started.component?.className)
        val perms = Robolectric.buildActivity(ActivityRequiredPermissions::class.java, started).setup()
        perms.get().binding.btnBack.performClick()
        assertTrue(perms.get().isFinishing)
    }

    @Test
    fun privacyOpensTheBrowserShareAppTheShareSheetAndRemoveAdsThePaywall() {
        val main = startSettings()
        settings(main).binding.privacy.performClick()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser intent's data is the shared privacy URL.
        assertEquals(shared.AppUtils.privacyUrl, browser.dataString)

        settings(main).binding.llShareApp.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))

        settings(main).binding.removeads.performClick()
        val paywall = shadowOf(app).nextStartedActivity
        assertEquals(ActivityOnboardPaywall::class.java.name, paywall.component?.className)
        // The paywall is opened with type "inside".
        assertEquals("inside", paywall.getStringExtra("type"))
    }

    /**
     * Depth-first search that returns a matching view without looking into its children; non-group
     * views that do not match give an empty list.
     */
    private fun <T : View> View.findViewsOf(cls: Class<T>): List<T> =
        if (cls.isInstance(this)) listOf(cls.cast(this)!!)
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsOf(cls) }
        else emptyList()
}
