/*
 * Wraps one boolean config key. get returns testValue when it is set; otherwise it caches
 * RemoteConfig.getBoolean and keeps the last cached value when that is null. Construction reads
 * the key once and registers with RemoteConfig, and each fetch re-reads it and notifies the single
 * stored listener on change.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteBoolean(key: String, value: Boolean, val testValue: Boolean? = null) : RemoteValue(key, value) {
    private var value = value
    fun get(): Boolean {
        if (testValue != null) return testValue
        value = RemoteConfig.getBoolean(key) ?: value
        return value
    }

    override fun toString() = get().toString()

    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((Boolean) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((Boolean) -> Unit)? = null) {
        this.onValueChanged = onValueChanged
        // invokeNow delivers the current value at once, and passing null clears the listener.
        if (invokeNow) this.onValueChanged?.invoke(get())
    }

    override fun onRemoteFetched(isSuccess: Boolean) {
        val oldValue = value
        get()
        // When testValue is set, get never updates value, so no change is reported.
        if (value != oldValue) onValueChanged?.invoke(value)
    }

    override fun release() {
        onValueChanged = null
    }
}
