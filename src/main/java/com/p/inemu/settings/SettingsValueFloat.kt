package com.p.inemu.settings

class SettingsValueFloat(private val key: String, private val defaultValue: Float) : SettingsValue() {
    var value: Float = defaultValue
        get() = Settings.prefs!!.getFloat(key, defaultValue)
        set(value) {
            // commit writes synchronously and its result is ignored. The change is compared with
            // the stored value.
            val stored = this.value
            Settings.prefs!!.edit().putFloat(key, value).commit()
            if (stored != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
