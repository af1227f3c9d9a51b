/*
 * String config entry. get returns testValue if it is set; otherwise it reads
 * RemoteConfig.getString and keeps the previous string when that is null. The cache starts at
 * default, and after each fetch the listener fires only if the string differs.
 */
package com.p.inemu.remoteconfig.values

import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteValue

class RemoteString(key: String, default: String, val testValue: String? = null) : RemoteValue(key, default) {
    private var value = default
    fun get(): String {
        if (testValue != null) return testValue
        value = RemoteConfig.getString(key) ?: value
        return value
    }

    /**
     * Returns the live value rather than the key, so it can be used directly in text.
     */
    override fun toString() = get()

    init { get();RemoteConfig.addValue(this) }

    private var onValueChanged: ((String) -> Unit)? = null
    fun onValueChanged(invokeNow: Boolean = true, onValueChanged: ((String) -> Unit)? = null) {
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
