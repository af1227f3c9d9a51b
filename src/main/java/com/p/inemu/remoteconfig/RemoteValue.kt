/*
 * Base for keyed config entries that carry a default and fetch and release hooks.
 */
package com.p.inemu.remoteconfig

abstract class RemoteValue(val key: String, val default: Any) {
    abstract fun onRemoteFetched(isSuccess: Boolean)
    abstract fun release()
}
