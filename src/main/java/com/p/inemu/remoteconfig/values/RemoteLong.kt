/*
 * Long config entry that reads RemoteConfig.getLong, or testValue when it is supplied, and caches
 * the last non-null result. Registration happens during construction. onRemoteFetched re-reads the
 * key and passes the value to the single listener only when it has changed.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteLong(key: String, value: Long, val testValue: Long? = null) : RemoteValue(key, value) {
    private var value = value
    fun get(): Long {
        if (testValue != null) return testValue
        value = RemoteConfig.getLong(key) ?: value
        return value
    }

    override fun toString() = get().toString()

    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((Long) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((Long) -> Unit)? = null) {
        this.onValueChanged = onValueChanged
        if (invokeNow) this.onValueChanged?.invoke(get())
    }

    override fun onRemoteFetched(isSuccess: Boolean) {
        val oldValue = value
        get()
        if (value != oldValue) onValueChanged?.invoke(value)
    }
    /**
     * Drops only the listener and leaves the cached value in place.
     */
    override fun release() {
        onValueChanged = null
    }
}
