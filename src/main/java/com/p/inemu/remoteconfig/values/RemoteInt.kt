/*
 * Int config entry. get prefers testValue, then RemoteConfig.getInt, and falls back to the cached
 * value when that gives null. The instance registers with RemoteConfig on creation, and a fetch
 * that changes the cache triggers the stored listener once.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteInt(key: String, value: Int, val testValue: Int? = null) : RemoteValue(key, value) {
    private var value = value
    fun get(): Int {
        if (testValue != null) return testValue
        value = RemoteConfig.getInt(key) ?: value
        return value
    }

    override fun toString() = get().toString()

    /**
     * Runs after value is initialized, since init blocks execute in declaration order.
     */
    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((Int) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((Int) -> Unit)? = null) {
        this.onValueChanged = onValueChanged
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
