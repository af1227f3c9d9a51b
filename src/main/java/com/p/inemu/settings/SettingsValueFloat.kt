package com.p.inemu.settings

class SettingsValueFloat(private val key: String, private val defaultValue: Float) : SettingsValue() {
    var value: Float = defaultValue
        get() = Settings.prefs!!.getFloat(key, defaultValue)
        set(value) {
            // commit writes synchronously and its result is ignored. The change is compared with
            // the last set value.
            Settings.prefs!!.edit().putFloat(key, value).commit()
            if (field != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
