package com.p.inemu.settings

/** Told the new value when a SettingsValue changes. */
fun interface SettingsValueListener {
    fun onChanged(value: Any)
}
