package com.p.inemu.settings

class SettingsValueBoolean(private val key: String, private val defaultValue: Boolean) : SettingsValue() {
    var value: Boolean = defaultValue
        get() = Settings.prefs!!.getBoolean(key, defaultValue)
        set(value) {
            Settings.prefs!!.edit().putBoolean(key, value).commit()
            // Listeners fire only when the value differs from the last one set through this
            // instance, not from the stored one.
            if (field != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
