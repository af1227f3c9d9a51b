// Stand-in for Firebase Remote Config (firebase-config is not served, and its server needs a Firebase project): the
// "server" is a local JSON file of key/value pairs, e.g. {"show_onboard": true, "display_onb": 2}, named by the
// System property firebase.remoteconfig.file (pass -Dfirebase.remoteconfig.file=/path/to/rc.json to the JVM that
// runs the app). fetch() reads that file on every call; without the property the project holds no values (the fetch
// succeeds with nothing, the defaults stand); a named file that can't be read or parsed fails the fetch.
// activate() makes the last fetched values the active ones. The tasks come from play-services-tasks.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig internal constructor() {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()
    @Volatile
    private var fetched: Map<String, String>? = null
    @Volatile
    private var active: Map<String, String> = emptyMap()
    @Volatile
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> {
        val path = System.getProperty(FILE_PROPERTY) ?: run {
            fetched = emptyMap()
            return Tasks.forResult(null)
        }
        return try {
            val json = JSONObject(File(path).readText())
            fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    /** True when fetched values were made active; false when nothing new was fetched since the last activate. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        active = values
        fetched = null
        return Tasks.forResult(true)
    }

    /** Every key with a value: active values over defaults. */
    val all: Map<String, String>
        get() = defaults + active

    private fun value(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = value(key)?.trim()?.lowercase() in setOf("true", "1")

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        internal val instance = FirebaseRemoteConfig()
    }
}
