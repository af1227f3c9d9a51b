/*
 * Callbacks for a fetch result with its success flag and for teardown.
 */
package com.p.inemu.remoteconfig

interface RemoteConfigListener {
    fun onRemoteFetched(isSuccess: Boolean)
    fun onRemoteDestroyed()
}
