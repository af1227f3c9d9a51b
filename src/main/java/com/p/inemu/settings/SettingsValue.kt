/*
 * Keeps change listeners for a setting; notifyOnChange walks a copy, so listeners may add or
 * remove listeners during notification.
 */
package com.p.inemu.settings

open class SettingsValue {
    var listeners = mutableListOf<SettingsValueListener>()

    fun notifyOnChange(value: Any) {
        listeners.toList().forEach { it.onChanged(value) }
    }

    fun addListener(listener: SettingsValueListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SettingsValueListener) {
        listeners.remove(listener)
    }
}
