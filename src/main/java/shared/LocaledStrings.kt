/*
 * Holds strings grouped by language code and looks them up by key. fromJson builds the map from a
 * JSON object whose top-level keys are locales, each mapping to an object of key-string pairs. The
 * Locale-based overloads reduce a Locale to its language code and pass it to the string-keyed
 * lookup, which can return null for blank values.
 */
package shared

import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

class LocaledStrings(val localesList: HashMap<String, HashMap<String, String>>) {
    companion object {
        fun fromJson(json:String):LocaledStrings? {
            // Any parsing exception makes the whole result null, not a partial map.
            val strings = HashMap<String, HashMap<String, String>>(36)

            try {
                val root = JSONObject(json)
                root.keys().forEach { locale ->
                    if (locale.isNullOrBlank() == false) {
                        // Locales whose value is not a JSON object are skipped, so
                        // {"en":{"hi":"Hello"},"de":"x"} keeps only "en".
                        root.optJSONObject(locale)?.let { jso ->
                            val locStrings = HashMap<String, String>(36)

                            jso.keys().forEach { key ->
                                if (key != null) {
                                    val value = jso.getString(key)
                                    locStrings[key] = value
                                }
                            }

                            strings[locale] = locStrings
                        }
                    }
                }
                // Input with no usable locale yields null rather than an empty instance.
                if (strings.size == 0) return null

                return LocaledStrings(strings)
            } catch (e: Exception) {
                return null
            }
        }
    }

    /**
     * While true, every overload returns null for empty or whitespace-only values.
     */
    var returnNullIfEmptyOrBlank = true

    fun getString(key:String, locale:String):String? {
        // The locale must match a stored key exactly, and there is no fallback to another locale.
        if (localesList.containsKey(locale) == false) return null
        val extracted = localesList[locale] ?: return null
        if (extracted.containsKey(key) == false) return null
        val str = extracted[key]
        if (returnNullIfEmptyOrBlank && (str.isNullOrEmpty() || str.isNullOrBlank())) return null
        return str
    }

    fun getString(key:String, locale: Locale? = null):String? {
        // Only the language part is used, so a Locale for en-US looks up "en"; a null Locale uses
        // the device default.
        val language = locale?.language ?: Locale.getDefault().language
        val str = getString(key, language)
        if (returnNullIfEmptyOrBlank && (str.isNullOrEmpty() || str.isNullOrBlank())) return null
        return str
    }

    /**
     * A call with only a key resolves here, because Kotlin prefers the overload that needs no
     * default arguments.
     */
    fun getString(key:String):String? {
        val language = Locale.getDefault().language
        val str = getString(key, language)
        if (returnNullIfEmptyOrBlank && (str.isNullOrEmpty() || str.isNullOrBlank())) return null
        return str
    }
}
