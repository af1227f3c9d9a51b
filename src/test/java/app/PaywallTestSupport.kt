package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.paywall_themed.PaywallThemed1View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteConfigListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.onboardPaywall.ui.ActivityOnboardPaywall
import java.io.File
import java.time.Duration

/** Steps of the onboarding/paywall tests: remote values, a started session, the screen, its views. */
object PaywallTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (and lets background fetches finish) until cond holds. */
    fun runUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** The remote config "server" answers these values. */
    fun remote(json: String) {
        val file = File.createTempFile("paywall-rc", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, file.path)
    }

    /** What the splash waits for before it opens the flow: the session, remote values and the store's products. */
    fun startSession(): Activity {
        var fetched = false
        RemoteConfig.addListener(object : RemoteConfigListener {
            override fun onRemoteFetched(isSuccess: Boolean) {
                fetched = true
                RemoteConfig.removeListener(this)
            }

            override fun onRemoteDestroyed() {}
        })
        val holder = Robolectric.buildActivity(Activity::class.java).setup().get()
        App.session.addHolder(holder)
        runUntil("remote config and products") { fetched && AppIap.inst()?.product1?.queriedSuccess == true }
        return holder
    }

    fun open(start: (Activity) -> Unit): ActivityOnboardPaywall {
        start(startSession())
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(ActivityOnboardPaywall::class.java, intent).setup().get()
    }

    fun endSession() {
        App.session.destroySession()
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first view of the type (depth first) that passes cond. */
    fun <T : View> find(root: View, type: Class<T>, cond: (T) -> Boolean = { true }): T? {
        if (type.isInstance(root) && cond(type.cast(root))) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, cond)?.let { return it }
        return null
    }

    fun shownPaywall(activity: Activity): PaywallThemed1View? =
        find(activity.window.decorView, PaywallThemed1View::class.java) { it.isShown }

    /** The paywall once its products are on screen. */
    fun paywallWithProducts(activity: Activity): PaywallThemed1View {
        runUntil("paywall with products") {
            shownPaywall(activity)?.binding?.product0Button?.visibility == View.VISIBLE
        }
        return shownPaywall(activity)!!
    }
}
