package com.p.inemu.session

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A class to hold a [Session] and control its creation and destruction
 */
class SessionCreator<T: Session>(
    val instantiateAction: () -> T
) {
    var inst: T? = null
        private set
    var destroyDelayMs = 5000L
    var minimumLifeTime = 2000L

    private var canCreateNew = true

    /**
     * Timers run on the main looper, and holders is a plain list, so the callbacks and the timers
     * share the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var destroyRunnableStarted = false
    private val holders = mutableListOf<Any>()
    private val canCreateNewRunnable = Runnable { canCreateNew = true }
    private val destroyRunnable = Runnable {
        if (holders.isEmpty()) {
            destroySession()
        }
    }

    /**
     * Add a new Holder to keep the session alive
     * @param holder the holder instance to keep this session alive
     * @param startNewSession whether to destroy the previous instance and create a new one and keep it alive instead
     */
    fun addHolder(holder: Any, startNewSession: Boolean = false) {
        // A restart is allowed only after minimumLifeTime since the last new holder. Otherwise the
        // existing session stays, and restarting clears all holders.
        if (startNewSession && canCreateNew) {
            destroySession()
        }
        // A repeated holder changes no timers, but the hooks below still fire every time.
        if (!holders.contains(holder)) {
            handler.removeCallbacks(destroyRunnable)
            holders.add(holder)
            if (inst == null) {
                createSession()
            }
            destroyRunnableStarted = false

            // Restarts stay blocked for minimumLifeTime ms, e.g. 2000 ms; a newer holder restarts
            // that wait.
            canCreateNew = false
            handler.removeCallbacks(canCreateNewRunnable)
            handler.postDelayed(canCreateNewRunnable, minimumLifeTime)
        }
        // Activity is a Context, so an Activity holder gets the context hook first and then the
        // activity hook.
        if (holder is Context) {
            inst?._inContext(holder)
        }
        if (holder is Activity) {
            inst?._inActivity(holder)
        }
    }

    /**
     * Remove Holder [holder] from the holders.
     * if the holders length reached 0 then the session will start
     * the destroy process after [destroyDelayMs] milliseconds
     */
    fun removeHolder(holder: Any) {
        if (holders.remove(holder)) {
            // if holders count is 0 then trigger the destroy runnable
            if (holders.isEmpty()) {
                handler.removeCallbacks(destroyRunnable)
                // Destruction happens destroyDelayMs after the last holder leaves. A new add
                // before then cancels it.
                handler.postDelayed(destroyRunnable, destroyDelayMs)
                destroyRunnableStarted = true
            }
        }
    }

    private fun createSession() {
        if (inst == null) {
            // make sure destroyRunnable is removed
            handler.removeCallbacks(destroyRunnable)
            destroyRunnableStarted = false

            inst =
                instantiateAction().also {
                    // Overrides the creator's delay with the session's value.
                    destroyDelayMs = it?.destroyDelayMs ?: destroyDelayMs
                }
            inst?._onCreate()
        }
    }

    /**
     * Manually destroy the session.
     * Called automatically according to [destroyDelayMs] when there are no holders left
     */
    fun destroySession() {
        // Clears holders, so holders added earlier no longer keep anything alive.
        holders.clear()
        handler.removeCallbacks(destroyRunnable)
        destroyRunnableStarted = false
        if (inst != null) {
            inst?._onDestroy()
            inst = null
            canCreateNew = true
            System.gc()
        }
    }
}
