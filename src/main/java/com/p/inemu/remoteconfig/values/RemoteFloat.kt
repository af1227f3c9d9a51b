/*
 * Float counterpart of the other typed entries. testValue takes priority, then
 * RemoteConfig.getFloat, then the previously cached value when that call yields null. Each fetch
 * refreshes the cache and calls the listener only if the value moved.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteFloat(key: String, value: Float, val testValue: Float? = null) : RemoteValue(key, value) {
    private var value = value
    fun get(): Float {
        if (testValue != null) return testValue
        value = RemoteConfig.getFloat(key) ?: value
        return value
    }

    override fun toString() = get().toString()

    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((Float) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((Float) -> Unit)? = null) {
        this.onValueChanged = onValueChanged
        // Replaces any earlier listener, because only one is kept.
        if (invokeNow) this.onValueChanged?.invoke(get())
    }

    override fun onRemoteFetched(isSuccess: Boolean) {
        val oldValue = value
        get()
        if (value != oldValue) onValueChanged?.invoke(value)
    }
    override fun release() {
        onValueChanged = null
    }
}
