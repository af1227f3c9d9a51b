/*
 * Counts session seconds until a remote-configured delay has passed, then lets the app show a
 * rating dialog at most once per session. tryBegin picks the first-time or repeat delay from the
 * "rate" preferences and starts a one-second Timer. When the count reaches the delay, the timer
 * stops and onRateTimeDone is posted to the main thread. tryShowRate shows the dialog only once
 * the delay has elapsed, while showRateImmediate shows it unconditionally and ends the countdown.
 * The companion functions forward to the current session's rate instance and do nothing when
 * App.session.inst or its rate is null.
 */
package app

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.RateDialog
import java.util.Timer
import java.util.TimerTask

class AppRate(
    val appContext: Context
) : com.p.inemu.session.Session() {
    companion object {
        val rcRateFirstDelaySec = com.p.inemu.remoteconfig.values.RemoteInt("rate_first_delay_sec", 90)
        val rcRateSecondDelaySec = com.p.inemu.remoteconfig.values.RemoteInt("rate_second_delay_sec", 60)
        val rcRateScreenView = com.p.inemu.remoteconfig.values.RemoteInt("rate_dialog_version", 1)

        fun tryBegin() {
            App.session.inst?.rate?.tryBegin()
        }

        fun tryShowRate(activity: Activity) {
            App.session.inst?.rate?.tryShowRate(activity)
        }

        fun showRateImmediate(activity: Activity) {
            App.session.inst?.rate?.showRateImmediate(activity)
        }

        fun setOnRateTimerDone(
            onRateTimeDone: (() -> Unit)? = null
        ) {
            // A null argument clears the callback. Any callback set here fires at most once,
            // because it is nulled after being invoked.
            App.session.inst?.rate?.onRateTimeDone = onRateTimeDone
        }
    }

    override fun onCreate() {}

    /**
     * Set by onDestroy, and after that showRateImmediate refuses to show the dialog.
     */
    var isDestroyed = false

    var rateTimer: Timer? = null
    var onRateTimeDone: (() -> Unit)? = null
    var isRateFirstShow = true

    /**
     * This starting value is overwritten by updateRateShowTimeNeed on every tryBegin.
     */
    var rateShowTimeNeed = 90

    var isStarted = false
    /**
     * Incremented on the Timer's thread and read by tryShowRate on the caller's thread.
     */
    var rateShowTime = 0
    var isShowedInSession = false

    fun updateRateShowTimeNeed() {
        // While isFirstShow is still true, the first-delay value is used; once showRateImmediate
        // writes false, later calls use the second-delay value.
        isRateFirstShow = appContext.getSharedPreferences("rate", Context.MODE_PRIVATE).getBoolean("isFirstShow", true)
        rateShowTimeNeed = if (isRateFirstShow)
            AppRate.rcRateFirstDelaySec.get()
        else
            AppRate.rcRateSecondDelaySec.get()
    }

    fun tryBegin() {
        // These listeners are registered on every call, including calls that the guard below then
        // returns from.
        AppRate.rcRateFirstDelaySec.onValueChanged { updateRateShowTimeNeed() }
        AppRate.rcRateSecondDelaySec.onValueChanged { updateRateShowTimeNeed() }
        updateRateShowTimeNeed()

        // Once the timer has started, or the dialog has been shown this session, later calls only
        // refresh the delay.
        if (isStarted || isShowedInSession)
            return
        isStarted = true

        val sp = appContext.getSharedPreferences("rate", Context.MODE_PRIVATE)

        // After a rating, no timer runs and rateShowTime stays 0, so tryShowRate shows the dialog
        // only if the delay is 0 or less.
        if (!sp.getBoolean("isRateDone", false)) {
            rateShowTime = 0
            rateTimer?.cancel()
            val currentTimer = Timer().also {
                rateTimer = it
            }
            // The first tick comes after 1000 ms and then one every 1000 ms, so a delay of 90
            // fires after about 90 seconds.
            currentTimer.schedule(object : TimerTask() {
                override fun run() {
                    // ticks of a timer that has since been replaced are ignored
                    if (rateTimer == currentTimer) {
                        rateShowTime++
                        if (rateShowTime >= rateShowTimeNeed) {
                            rateTimer?.cancel()
                            rateTimer = null
                            // Timer ticks run off the main thread, so the callback is posted to
                            // the main looper.
                            Handler(Looper.getMainLooper()).post {
                                onRateTimeDone?.invoke()
                                onRateTimeDone = null
                            }
                        }
                        android.util.Log.d("SessionRate", "rateTimer ${rateShowTime} / ${rateShowTimeNeed}")
                    }
                }
            }, 1000, 1000)
        }
    }

    fun showRateImmediate(activity: Activity) {
        // Activities that are not FragmentActivity are ignored silently, and isShowedInSession is
        // left unchanged.
        if (activity !is FragmentActivity)
            return
        if (isDestroyed || activity.isDestroyed)
            return

        // This is set before the dialog is built, so tryShowRate and tryBegin will not start
        // another showing this session.
        isShowedInSession = true

        val sp = activity.getSharedPreferences("rate", Context.MODE_PRIVATE)

        RateDialog(activity).also { dialog ->
            dialog.setOnRate {
                // Persisting isRateDone keeps future tryBegin calls from starting the countdown.
                sp?.edit()?.putBoolean("isRateDone", true)?.commit()
                rateTimer?.cancel()
            }
        }.also {
            // isFirstShow is written as false whether or not tryShow actually displays the dialog.
            sp?.edit()?.putBoolean("isFirstShow", false)?.commit()
            isRateFirstShow = false
            it.tryShow(activity)
        }
        rateTimer?.cancel()
        rateTimer = null
        // Showing early ends the countdown and fires any pending callback right away on the
        // calling thread.
        onRateTimeDone?.invoke()
        onRateTimeDone = null
    }

    fun tryShowRate(activity: Activity) {
        if (!isShowedInSession && rateShowTime >= rateShowTimeNeed) {
            showRateImmediate(activity)
        }
    }

    override fun onDestroy() {
        // The guard makes repeated onDestroy calls harmless.
        if (!isDestroyed) {
            isDestroyed = true
            onRateTimeDone = null
            rateTimer?.cancel()
            rateTimer = null
        }
    }

}
