package app

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ui.activity.ActivityMain
import app.ui.activity.ActivitySplash
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** A launch as a user makes it: the splash, then the screen it routes to. */
object AdsTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** The remote-config file the Firebase stand-in reads on each fetch. */
    fun remoteConfig(json: String) {
        val file = File.createTempFile("remote-config", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }

    fun skipOnboarding() {
        app.getSharedPreferences("onboarding", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit()
    }

    /** Starts the splash and runs the main looper until it starts the next screen. */
    fun launch(): Pair<ActivityController<ActivitySplash>, Intent> {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup()
        return splash to nextStarted()
    }

    fun launchToMain(): ActivityController<ActivityMain> {
        val (splash, next) = launch()
        assertEquals(ActivityMain::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(ActivityMain::class.java, next).setup()
        splash.pause().stop().destroy()
        idle()
        return main
    }

    fun nextStarted(timeout: Duration = Duration.ofSeconds(30)): Intent {
        var left = timeout
        while (!left.isNegative) {
            shadowOf(app).nextStartedActivity?.let { return it }
            idle(Duration.ofMillis(100))
            left = left.minusMillis(100)
        }
        throw AssertionError("no activity started within $timeout")
    }

    /** Ends the launch's session at once and clears the settings, so the next test starts anew. */
    fun reset() {
        App.session.destroySession()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }
}
