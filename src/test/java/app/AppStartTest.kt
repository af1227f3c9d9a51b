package app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.AdsTestSupport.nextStarted
import app.ui.activity.ActivityMain
import app.ui.activity.ActivitySplash
import shared.onboardPaywall.ui.ActivityOnboardPaywall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

/** The app's start, as README's start command runs it: splash, then on to the main screen; a PNG of each screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [AppStartTest.RecreateAfterStart::class])
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun returningUserGoesFromSplashToMain() = splashToMain("")

    /** A stored Dark theme recreates the splash for the new night mode; the recreated splash still routes on. */
    @Test
    fun returningUserWithDarkThemeGoesFromSplashToMain() {
        app.getSharedPreferences("ui_utils", Context.MODE_PRIVATE).edit().putInt("dayNightThemeState", 2).commit()
        splashToMain("-dark")
        assertTrue(RecreateAfterStart.asked)
    }

    private fun splashToMain(suffix: String) {
        app.getSharedPreferences("onboarding", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit()
        RecreateAfterStart.asked = false
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup()
        if (RecreateAfterStart.asked) splash.recreate()
        shot(splash.get(), "1-splash$suffix")
        val next = nextStarted()
        assertEquals(ActivityMain::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(ActivityMain::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.get().supportFragmentManager.findFragmentById(R.id.fragment_container))
        shot(main.get(), "3-main$suffix")
    }

    @Test
    fun newUserSeesThePaywallThenMain() {
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        val onboard = nextStarted()
        assertEquals(ActivityOnboardPaywall::class.java.name, onboard.component?.className)
        val paywall = Robolectric.buildActivity(ActivityOnboardPaywall::class.java, onboard).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        shot(paywall.get(), "2-paywall")
        paywall.get().findViewById<View>(R.id.buttonClose).performClick()
        val next = nextStarted()
        assertEquals(ActivityMain::class.java.name, next.component?.className)
        shot(Robolectric.buildActivity(ActivityMain::class.java, next).setup().get(), "3-main")
    }

    /**
     * AppCompat asks for the recreation (in onCreate and again in onStart) while the activity starts, and Robolectric
     * would run each inside that start, which its window can't survive; a device runs one relaunch after the start,
     * and so does [splashToMain].
     */
    @Implements(Activity::class)
    class RecreateAfterStart : ShadowActivity() {
        @Implementation
        override fun recreate() {
            asked = true
        }

        companion object {
            var asked = false
        }
    }

    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
