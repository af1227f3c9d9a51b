package com.p.inemu.settings

class SettingsValueBoolean(private val key: String, private val defaultValue: Boolean) : SettingsValue() {
    var value: Boolean = defaultValue
        get() = Settings.prefs!!.getBoolean(key, defaultValue)
        set(value) {
            // Listeners fire only when the value differs from the stored one.
            val stored = this.value
            Settings.prefs!!.edit().putBoolean(key, value).commit()
            if (stored != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
