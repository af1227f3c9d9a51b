package com.p.inemu.settings

class SettingsValueInt(private val key: String, private val defaultValue: Int) : SettingsValue() {
    var value: Int = defaultValue
        get() = Settings.prefs!!.getInt(key, defaultValue)
        set(value) {
            // getInt throws ClassCastException if this key already holds another type.
            val stored = this.value
            Settings.prefs!!.edit().putInt(key, value).commit()
            // Listeners fire only when the value differs from the stored one.
            if (stored != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
