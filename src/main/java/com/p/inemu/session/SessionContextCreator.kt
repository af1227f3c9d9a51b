package com.p.inemu.session

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A class to hold a [Session] and control its creation and destruction
 * Use for [Session]s instantiated with [Context]
 */
class SessionContextCreator<T : Session>(
    val instantiateAction: (context: Context) -> T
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
    private val holders = mutableListOf<Context>()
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
    fun addHolder(holder: Context, startNewSession: Boolean = false) {
        // A new session is started only if minimumLifeTime has passed since the last new holder.
        // Otherwise the current instance is kept. Restarting also clears all holders.
        if (startNewSession && canCreateNew) {
            destroySession()
        }
        // A repeated holder restarts no timers, but the activity hook below still fires.
        if (!holders.contains(holder)) {
            handler.removeCallbacks(destroyRunnable)
            holders.add(holder)
            if (inst == null) {
                createSession(holder)
            }
            destroyRunnableStarted = false

            // Blocks restarts for minimumLifeTime ms, e.g. 2000 ms after each new holder; a newer
            // holder restarts that wait.
            canCreateNew = false
            handler.removeCallbacks(canCreateNewRunnable)
            handler.postDelayed(canCreateNewRunnable, minimumLifeTime)
        }
        // Every holder gets the context hook, and an Activity then the activity hook, on every
        // add, including repeats.
        inst?._inContext(holder)
        if (holder is Activity) {
            inst?._inActivity(holder)
        }
    }

    /**
     * Remove Holder [holder] from the holders.
     * if the holders length reached 0 then the session will start
     * the destroy process after [destroyDelayMs] milliseconds
     */
    fun removeHolder(holder: Context) {
        if (holders.remove(holder)) {
            // if holders count is 0 then trigger the destroy runnable
            if (holders.isEmpty()) {
                handler.removeCallbacks(destroyRunnable)
                // Rescheduled each time the count drops to zero, e.g. 5000 ms after the last
                // removal.
                handler.postDelayed(destroyRunnable, destroyDelayMs)
                destroyRunnableStarted = true
            }
        }
    }

    private fun createSession(context: Context) {
        if (inst == null) {
            // make sure destroyRunnable is removed
            handler.removeCallbacks(destroyRunnable)
            destroyRunnableStarted = false

            inst =
                instantiateAction(context.applicationContext).also {
                    // The session's own delay replaces any value set on the creator.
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
        // Manual destroy drops every holder too, so later removeHolder calls schedule nothing.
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
