/*
 * Exposes a Long stored in Settings.prefs under key, and every read goes back to the preferences,
 * falling back to defaultValue. Settings.init must run first, or prefs!! throws.
 */
package com.p.inemu.settings

class SettingsValueLong(private val key: String, private val defaultValue: Long) : SettingsValue() {
    var value: Long = defaultValue
        get() = Settings.prefs!!.getLong(key, defaultValue)
        set(value) {
            // Writes synchronously. Notification compares against the stored value.
            val stored = this.value
            Settings.prefs!!.edit().putLong(key, value).commit()
            if (stored != value) {
                field = value
                notifyOnChange(value)
            }
        }
}
