package com.p.inemu.settings

class SettingsValueString(private val key: String, private val defaultValue: String) : SettingsValue() {
    var value: String = defaultValue
        get() = Settings.prefs!!.getString(key, defaultValue)!!
        set(value) {
            val stored = this.value
            Settings.prefs!!.edit().putString(key, value).commit()
            // Setting the stored string again stores it but notifies no one.
            if (stored != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
