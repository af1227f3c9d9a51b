/*
 * Runs the splash screen's startup sequence: a consent check, then ad SDK start, then one
 * navigation to onboarding or the main screen. Each step is chained through callbacks (onCreate,
 * startUmp, onUmpComplete, onAdsBegan, then onSplashAdLoaded or a remote-config or product wait),
 * and every path ends in toNext. A timer started after consent also calls toNext if nothing else
 * does first. The activity is held weakly, and each step rechecks the flags and the activity's
 * state, calling cancel when the activity is gone or not in the foreground.
 */
package app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.AppIap
import app.AppRC
import app.AppSession
import com.p.inemu.premium.Premium
import com.p.inemu.ui.fadeIn
import java.lang.ref.WeakReference
import shared.AppUtils
import shared.UmpConsent
import shared.ads.Ads
import shared.onboardPaywall.ui.ActivityOnboardPaywall

class ActivitySplashViewModel : ViewModel() {

    private var initialIntent: Intent? = null
    var newIntent: Intent? = null

    var isStarted = false
    var isToNextStarted = false
    var isToNextComplete = false
    var isLogoHided = false

    var isOnb = false
    var isOnbShowed = false

    var isSecondPaywall = false

    var adShowed = false
    var appOpenShowed = false

    var cancelled = false

    /**
     * Starts empty. Every step reads it through get() and treats null as a reason to cancel the
     * whole sequence.
     */
    var activityWeak = WeakReference<ActivitySplash>(null)

    val handler = Handler(Looper.getMainLooper())

    /**
     * Cleared when the consent dialog shows, when a splash ad is about to show, or on cancel.
     */
    var showSystemSplash = true

    var toNextTimerEnabled = true
    /**
     * The flag is checked as well as removing the callback, so a disabled timer does nothing even
     * if it still runs.
     */
    var toNextTimerRunnable = Runnable {
        if (toNextTimerEnabled) toNext()
    }

    fun onCreate(activitySplash: ActivitySplash) {

        if (cancelled) return

        // Rebinding happens before the started checks, so a recreated activity replaces the stale
        // reference while the sequence already in progress continues with the new one.
        activityWeak = WeakReference(activitySplash)

        if (isToNextStarted) return
        if (isToNextComplete) return
        if (isStarted) return
        isStarted = true

        // Only the first intent is kept; later recreations leave it unchanged.
        if (initialIntent == null) initialIntent = activitySplash.intent

        // Onboarding is pending unless "isDone" is true, and a missing key counts as not done.
        isOnb = !activitySplash.getSharedPreferences("onboarding", Context.MODE_PRIVATE).getBoolean("isDone", false)

        startUmp()
    }

    private fun startUmp() {

        if (cancelled) return
        if (isToNextStarted) return
        if (isToNextComplete) return

        val activity = activityWeak.get()
        if (activity == null) {
            cancel()
            return
        }

        // The flow continues whether or not consent is given. onComplete passes the result on, and
        // onShow switches to the custom splash animation while the dialog is visible.
        UmpConsent(activity).tryConsent(

            delayToSkipDialogMs = AppUtils.umpSkipMs,
            onShow = {
                showSystemSplash = false
                if (activityWeak.get() == null) cancel()
                activityWeak.get()?.startOldSplashAnim()
            },
            onComplete = { isConsent ->
                onUmpComplete(isConsent)
            }
        )
    }

    private fun onUmpComplete(isConsent: Boolean) {

        if (cancelled) return
        if (isToNextStarted) return
        if (isToNextComplete) return

        val activity = activityWeak.get()
        if (activity == null) {
            cancel()
            return
        }

        // Navigation from a dying or backgrounded activity is abandoned, not deferred. cancel sets
        // cancelled, so every later callback returns early.
        if (activity.isDestroyed || activity.isFinishing || !activity.isForeground) {
            cancel()
            return
        }

        activity.startOldSplashAnim()

        // The timer starts only after consent, so time spent in the dialog does not count toward
        // splashMs.
        startToNextTimer()

        Ads.beginAdapter(


            activity,
            onComplete = { isSuccess ->
                onAdsBegan(isSuccess)
            }
        )

        AppSession.inst()?.firebaseAnalytics?.setAnalyticsCollectionEnabled(isConsent)
    }

    private fun onAdsBegan(isSuccess: Boolean) {

        if (cancelled) return
        if (isToNextStarted) return
        if (isToNextComplete) return

        val activity = activityWeak.get()
        if (activity == null) {
            cancel()
            return
        }

        if (activity.isDestroyed || activity.isFinishing || !activity.isForeground) {
            cancel()
            return
        }

        // No splash ad is loaded for onboarding. If the timer fires first, toNext still routes to
        // onboarding.
        if (isOnb) {
            startOnboard()
            return
        }

        isSecondPaywall = isSecondPaywallWillShow()
        if (isSecondPaywall) {
            startSecond()
            return
        }

        // This re-evaluates once remote config arrives. If the paywall is now due, toNext takes
        // the isSecondPaywall branch straight to main without waiting for the splash ad.
        AppRC.withRemote {
            isSecondPaywall = isSecondPaywallWillShow()
            if (isSecondPaywall) {
                toNext()
            }
        }

        Ads.tryBeginSplash(

            activity,
            onComplete = { isReady ->
                if (isReady) {
                    onSplashAdLoaded()
                }
            }
        )
    }

    private fun startOnboard() {
        AppIap.inst()?.withRemoteAndProductsFor("onboard") {
            // The call is posted to the main looper, so toNext always runs on the main thread.
            Ads.adsAdapter.withRepeatableReady(true) { handler.post { toNext() } }
        }
    }

    /**
     * For example, a non-premium user with the flag on, an allowed currency, sessionNumber 1 and
     * isSecondLaunched false gets true. With sessionNumber 0 or no session, the result is false.
     */
    private fun isSecondPaywallWillShow(): Boolean {
        if (Premium.isPremium) return false
        if (!AppRC.rcIsSecondPaywall.get()) return false
        if (AppIap.isBannedCurrency()) return false
        if ((AppSession.inst()?.sessionNumber ?: 0) < 1) return false
        // Passes only when isSecondLaunched is false; null or true both block the paywall.
        if (AppSession.inst()?.isSecondLaunched != false) return false

        return true
    }

    private fun startSecond() {
        AppIap.inst()?.withRemoteAndProductsFor("discount", ::toNext)
    }

    private fun onSplashAdLoaded() {

        if (cancelled) return
        if (isToNextStarted) return
        if (isToNextComplete) return

        val activity = activityWeak.get()
        if (activity == null) {
            cancel()
            return
        }

        if (activity.isDestroyed || activity.isFinishing || !activity.isForeground) {
            cancel()
            return
        }

        // The timer is stopped so it cannot navigate away over the ad.
        cancelToNextTimer()
        showSystemSplash = false
        activity.hideLogo()
        isLogoHided = true

        adShowed = true
        // adShowed is set before showing and overwritten with the result. The two delayed toNext
        // calls are harmless together, because the guards make the later one return once
        // navigation is complete or cancelled.
        Ads.tryShowSplash(

            activity,
            onComplete = {
                adShowed = it
                appOpenShowed = it

                handler.postDelayed({ toNext() }, 100)
                handler.postDelayed({ toNext() }, 1000)
            }
        )
    }

    fun toNext() {

        if (cancelled) return
        if (isToNextStarted) return
        if (isToNextComplete) return

        val activity = activityWeak.get()
        if (activity == null) {
            cancel()
            return
        }

        if (activity.isDestroyed || activity.isFinishing || !activity.isForeground) {
            cancel()
            return
        }

        when {

            // The branch order sets priority: onboarding first, then the second paywall going to
            // main with no repeatable ad. Otherwise a repeatable ad is tried unless the splash ad
            // already showed.
            isOnb && !isOnbShowed -> {
                toOnboard()
            }

            isSecondPaywall -> {
                toMain()
            }

            !appOpenShowed -> {
                adShowed = true
                Ads.tryShowRepeatable(


                    activity,
                    onComplete = {
                        adShowed = it
                        toMain()
                    }
                )
            }

            else -> {
                toMain()
            }
        }

        // cancel runs while the repeatable ad may still be showing. Its callback can still reach
        // main, because toMain checks only the activity and isToNextComplete, not cancelled.
        cancel()
    }

    private fun toOnboard() {

        val activity = activityWeak.get() ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        if (isToNextComplete) return
        // The flag is set before launching, so a second caller cannot start the next screen twice.
        isToNextComplete = true

        AppUtils.event("first_start")
        ActivityOnboardPaywall.showOnboard(activity)

        activity.finishAffinity()
    }

    private fun toMain() {

        val activity = activityWeak.get() ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        if (isToNextComplete) return
        isToNextComplete = true

        val options = fadeIn(activity)
        // Extras come from newIntent when it is set, otherwise from the activity's current intent,
        // and are forwarded to the main screen.
        val bundle = (newIntent ?: activity.intent)?.extras

        activity.startActivity(

            Intent(activity, ActivityMain::class.java).apply {
                if (bundle != null) putExtras(bundle)
            },

            options
        )

        activity.finishAffinity()
    }

    fun startToNextTimer() {
        toNextTimerEnabled = true
        // The old callback is removed before posting, so a restart never leaves two timers queued.
        handler.removeCallbacks(toNextTimerRunnable)
        handler.postDelayed(toNextTimerRunnable, AppUtils.splashMs)
    }

    fun cancelToNextTimer() {
        toNextTimerEnabled = false
        handler.removeCallbacks(toNextTimerRunnable)
    }

    fun cancelAd() {
        Ads.adsAdapter.releaseSplash()
    }

    fun cancel() {
        showSystemSplash = false
        cancelled = true
        activityWeak.get()?.cancelled()
        cancelToNextTimer()
        cancelAd()
    }

    /**
     * Unlike cancel, this does not call the activity's cancelled(). It only stops pending work and
     * drops the references.
     */
    override fun onCleared() {
        super.onCleared()
        cancelled = true
        activityWeak.clear()
        cancelToNextTimer()
        cancelAd()
        initialIntent = null
    }

}
