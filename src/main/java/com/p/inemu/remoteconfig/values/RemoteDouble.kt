/*
 * Holds one double config key. It reads through RemoteConfig.getDouble unless testValue overrides
 * it, and keeps the last non-null result as the fallback. It registers itself on construction, and
 * after a fetch it calls its one listener only if the cached value differs.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteDouble(key: String, value: Double, val testValue: Double? = null) : RemoteValue(key, value) {
    private var value = value
    fun get(): Double {
        if (testValue != null) return testValue
        value = RemoteConfig.getDouble(key) ?: value
        return value
    }

    override fun toString() = get().toString()

    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((Double) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((Double) -> Unit)? = null) {
        this.onValueChanged = onValueChanged
        if (invokeNow) this.onValueChanged?.invoke(get())
    }

    override fun onRemoteFetched(isSuccess: Boolean) {
        val oldValue = value
        get()
        // Compares the cache from before and after get; with testValue set, both are equal.
        if (value != oldValue) onValueChanged?.invoke(value)
    }
    override fun release() {
        onValueChanged = null
    }
}
