package com.p.inemu.settings

class SettingsValueLong(private val key: String, private val defaultValue: Long) : SettingsValue() {
    var value: Long = defaultValue
        get() = Settings.prefs!!.getLong(key, defaultValue)
        set(value) {
            // Writes synchronously. Notification compares against this instance's last set value,
            // not against prefs.
            Settings.prefs!!.edit().putLong(key, value).commit()
            if (field != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
