package app

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.ui.activity.ActivityMain
import app.ui.activity.ActivitySplash
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.p.inemu.remoteconfig.RemoteConfig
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

    /** Ends any session at once (one left by another test too) and clears the settings, so a test starts anew. */
    fun reset() {
        App.session.destroySession()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        settleRemoteConfig()
    }

    /**
     * RemoteConfig (a process-wide object) is busy from a fetch until the fetch's end runs on the main thread. When a
     * test ends before that, Robolectric drops the end with the main looper's queue and every later fetch in the run
     * would be refused: let a running fetch end, and clear the busy flag a dropped one left.
     */
    private fun settleRemoteConfig() {
        val busy = RemoteConfig::class.java.getDeclaredField("isFetching").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 7_000
        while (busy.getBoolean(RemoteConfig) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        busy.setBoolean(RemoteConfig, false)
    }
}
