/*
 * Counts app launches and remembers the first launch time in the "session" preferences, and
 * decides whether a one-time "second" paywall may be shown. onCreate sets up premium state, scan
 * mode and locales. Each activity then passes through inActivity, which counts the launch once,
 * re-reads the second-paywall flag and applies locale and theme. tryShowPaywallSecond needs those
 * values and records the flag after showing.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import app.ui.activity.ActivitySplash
import app.ui.fragment.FragmentPageScan

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.p.inemu.premium.Premium
import com.p.inemu.session.Session
import com.p.inemu.translates.Locales
import com.p.inemu.ui.UiUtils

import java.util.Date

import shared.onboardPaywall.ui.ActivityOnboardPaywall

class AppSession(val appContext: Context) : Session() {

    /**
     * Each helper is created when the session is built and registered with it through
     * connectSession.
     */
    val rc = AppRC(appContext).also { connectSession(it) }
    val ads = AppAds(appContext).also { connectSession(it) }
    val rate = AppRate(appContext).also { connectSession(it) }
    val iap = AppIap(appContext).also { connectSession(it) }

    val prefs: SharedPreferences = appContext.getSharedPreferences("session", Context.MODE_PRIVATE)

    /**
     * Set once this launch has been counted, so later activities in the same process do not count
     * it again.
     */
    var sessionWritten = false

    var sessionNumber: Int = prefs.getInt("sessionNumber", 0)
    /**
     * Defaults to now when nothing is stored; inActivity saves it, so the first run's time is kept
     * on later launches.
     */
    var firstLaunchTimeEpochMillis: Long = prefs.getLong("firstLaunchTimeEpochMillis", Date().time)

    var firebaseAnalytics: FirebaseAnalytics? = null

    var isSecondLaunched = false

    override fun onCreate() {
        Premium.first(appContext)
        FragmentPageScan.isScanContinuously = false
        Locales.init(appContext)
    }

    override fun onDestroy() {
    }

    override fun firstInActivity(activity: Activity) {
        firebaseAnalytics = Firebase.analytics
    }

    override fun inActivity(activity: Activity) {
        if (!sessionWritten) {
            // Splash and onboarding-paywall activities do not count. Until another activity
            // appears, each of them rewrites the stored values unchanged.
            if (activity !is ActivitySplash && activity !is ActivityOnboardPaywall) {
                sessionWritten = true
                // Example: a stored value of 1 becomes 2 on the first counted activity of the next
                // launch.
                sessionNumber = prefs.getInt("sessionNumber", 0) + 1
            }

            prefs
                .edit()
                .putInt("sessionNumber", sessionNumber)
                .putLong("firstLaunchTimeEpochMillis", firstLaunchTimeEpochMillis)
                .commit()
        }

        // Read again on every activity, so a flag written to the same preferences file elsewhere
        // is picked up.
        isSecondLaunched = activity.getSharedPreferences("secondPaywall", Context.MODE_PRIVATE)
            .getBoolean("isSecondLaunched", false)

        Locales.initForContext(activity)

        UiUtils.applyDayNightTheme(activity)
    }


    fun isSecondSessionAndSecondPaywallNotShowed() = sessionNumber >= 2 && !isSecondLaunched

    /**
     * All four conditions must hold: the user is not premium, the remote flag is on, the currency
     * is not banned, and this is the second or a later launch without the flag.
     */
    fun isSecondPaywallCanShow() = !Premium.isPremium &&
            AppRC.rcIsSecondPaywall.get()
            && !AppIap.isBannedCurrency()
            && isSecondSessionAndSecondPaywallNotShowed()

    fun tryShowPaywallSecond(activity: Activity) {
        if (isSecondPaywallCanShow()) {
            ActivityOnboardPaywall.showPaywall(
                activity,
                "second",
                true
            )
            // Marked right after showing, so later calls fail the check while the stored flag
            // remains.
            setSecondLaunched(activity)
        }
    }


    fun setSecondLaunched(context: Context) {
        isSecondLaunched = true
        context.getSharedPreferences("secondPaywall", Context.MODE_PRIVATE).edit()
            .putBoolean("isSecondLaunched", true)
            .commit()

    }

    companion object {
        /**
         * May be null; the companion call then does nothing.
         */
        fun inst() = App.session.inst

        fun tryShowPaywallSecond(activity: Activity) {
            inst()?.tryShowPaywallSecond(activity)
        }
    }
}
