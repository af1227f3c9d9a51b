/*
 * Drives a repeatable permission request. tryStart resets the counters and calls tryRequest, which
 * runs requestAction. requestAction must call requestActionComplete when it is done, which re-runs
 * checkAction and either finishes or asks again until requestCountLimit rounds are used. complete
 * reports through onComplete, and because it clears startAllowed, a later tryStart only proceeds
 * after allowStart.
 */
package com.p.inemu.perms

import android.content.Context

class PermsRequester(
    val requestCountLimit: Int,
    var requestAction: (PermsRequester.() -> Unit)? = null,
    var checkAction: (() -> Boolean)? = null,
    var onComplete: ((Boolean) -> Unit)? = null
) {
    companion object {
        
        fun getSimple(
            context: Context,
            permissions: List<String>,
            onComplete: ((Boolean) -> Unit)? = null
        ): PermsRequester {
            // Returns true for an empty list, and stops scanning at the first permission that
            // Perms.check reports as not granted.
            val checkAction = {
                var isAllGranted = true
                for (i in permissions.indices) if (!Perms.check(context, permissions[i])) {
                    isAllGranted = false
                    break
                }
                isAllGranted
            }
            return PermsRequester(1, {
                // Declared inside the action, so each round starts again from the first
                // permission.
                var index = -1
                // requests permissions one by one, stopping at the first one that is denied
                fun nextPermission() {
                    if (++index >= permissions.size) {
                        requestActionComplete()
                    } else {
                        Perms.with(context, permissions[index]) {
                            if (it) nextPermission() else requestActionComplete()
                        }
                    }
                }
                nextPermission()
            }, checkAction, onComplete)
        }
    }
    
    
    
    var isStarted = false
    var completed = false
    var startAllowed = true
    var requestCount = 0
    
    
    
    fun check(): Boolean {
        return checkAction?.invoke() == true
    }
    
    fun tryStart() {
        if (!isStarted && startAllowed) {
            isStarted = true
            completed = false
            startAllowed = false
            requestCount = 0
            tryRequest()
        }
    }
    
    fun allowStart() {
        startAllowed = true
    }
    
    fun tryRequest() {
        // Example with a limit of 1: the first call sets the count to 1 and runs the action; if
        // the check then fails, the next call sets it to 2 and completes with the current check
        // result.
        if (++requestCount > requestCountLimit) {
            complete(check())
            return
        }
        requestAction?.invoke(this)
    }
    
    fun requestActionComplete() {
        if (check()) complete(true) else tryRequest()
    }
    
    fun complete(isSuccess: Boolean) {
        // Only the first call reports, and later calls return here.
        if (completed) return
        completed = true
        isStarted = false
        onComplete?.invoke(isSuccess)
    }
    
    fun release() {
        requestAction = null
        checkAction = null
        onComplete = null
    }
}
