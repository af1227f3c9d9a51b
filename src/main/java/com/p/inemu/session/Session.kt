/*
 * Base for a session whose lifecycle calls fan out to the sessions linked to it. Each internal _
 * method runs this session's own hook first, then repeats the call on every connected session,
 * depth first. Links must be made before _onCreate runs.
 */
package com.p.inemu.session

import android.app.Activity
import android.content.Context

abstract class Session {
    private val connectedSessions = mutableListOf<Session>()
    var isFirstInContext = true
        private set
    var isFirstInActivity = true
        private set

    open val destroyDelayMs: Long
        get() = 5000

    protected abstract fun onCreate()

    protected abstract fun onDestroy()

    protected open fun firstInContext(context: Context) {}
    protected open fun inContext(context: Context) {}

    protected open fun firstInActivity(activity: Activity) {}
    protected open fun inActivity(activity: Activity) {}

    private var created = false
    /**
     * Self-links and duplicates are ignored, and so is any link made once _onCreate has run.
     */
    fun connectSession(session: Session) {
        if (session == this) return
        if (!created) {
            if (!connectedSessions.contains(session)) {
                connectedSessions.add(session)
            }
        }
    }

    internal fun _inContext(context: Context) {
        // The flag flips before the hook, so firstInContext runs once per instance while inContext
        // runs on every call.
        if (isFirstInContext) {
            isFirstInContext = false
            firstInContext(context)
        }
        inContext(context)

        connectedSessions.forEach { it._inContext(context) }
    }

    internal fun _inActivity(activity: Activity) {
        if (isFirstInActivity) {
            isFirstInActivity = false
            firstInActivity(activity)
        }
        inActivity(activity)

        connectedSessions.forEach { it._inActivity(activity) }
    }

    internal fun _onCreate() {
        created = true
        onCreate()

        connectedSessions.forEach { it._onCreate() }
    }

    internal fun _onDestroy() {
        onDestroy()

        connectedSessions.forEach { it._onDestroy() }
    }
}
