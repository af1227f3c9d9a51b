package com.p.inemu.settings

class SettingsValueDouble(private val key: String, private val defaultValue: Double) : SettingsValue() {
    var value: Double = defaultValue
        get() = Settings.prefs!!.getFloat(key, defaultValue.toFloat()).toDouble()
        set(value) {
            // Stored as Float, so precision is lost. For example, 0.1 reads back as
            // 0.10000000149011612.
            Settings.prefs!!.edit().putFloat(key, value.toFloat()).commit()
            // The comparison uses the unrounded Double, not the stored Float.
            if (field != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
