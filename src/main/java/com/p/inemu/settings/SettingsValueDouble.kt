package com.p.inemu.settings

class SettingsValueDouble(private val key: String, private val defaultValue: Double) : SettingsValue() {
    var value: Double = defaultValue
        get() = Settings.prefs!!.getFloat(key, defaultValue.toFloat()).toDouble()
        set(value) {
            // Stored as Float, so precision is lost. For example, 0.1 reads back as
            // 0.10000000149011612.
            val stored = this.value
            Settings.prefs!!.edit().putFloat(key, value.toFloat()).commit()
            // The stored Float is compared with the new value rounded the same way.
            if (stored != value.toFloat().toDouble()) {
                field = value
                notifyOnChange(value)
            }
        }
}
