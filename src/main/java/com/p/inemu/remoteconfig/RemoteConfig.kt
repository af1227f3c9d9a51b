/*
 * Wraps Firebase Remote Config in a process-wide singleton. start() applies the fetch interval and
 * the defaults of every registered RemoteValue; tryFetchAndActivate() then fetches with retries on
 * an IO coroutine, activates, and notifies values and listeners on the main thread. The typed
 * getters read active values and fall back to null or a caller default when the object is
 * destroyed, the key is unknown or reading throws. start() must finish, setting isStarted, before
 * any fetch runs, and values must be added before start() for their defaults to be registered. The
 * isDestroyed flag, cleared by start() and set by destroy(), gates both the getters and the retry
 * loop.
 */
package com.p.inemu.remoteconfig

import android.app.Activity
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

object RemoteConfig {

    val TAG = "Inemu.RemoteConfig"

    /**
     * Optional log sink. Because every call uses ?.invoke, a null sink also skips building the
     * message strings and the StringBuilder summaries.
     */
    var onLog: ((tag: String, log: String) -> Unit)? = null

    /**
     * Becomes true only after the settings and defaults tasks have both completed. While it is
     * false, tryFetchAndActivate returns without ever calling its onComplete.
     */
    var isStarted = false

    /**
     * Set by tryFetchAndActivate once a fetch's await returns. It is never cleared in this object.
     */
    private var isFetched = false
    fun isFetched(): Boolean = isFetched
    internal fun setFetched(isFetched: Boolean) {
        this.isFetched = isFetched
    }

    private var isFetchedSuccess = false
    fun isFetchedSuccess(): Boolean = isFetchedSuccess
    internal fun setFetchedSuccess(isFetchedSuccess: Boolean) {
        this.isFetchedSuccess = isFetchedSuccess
    }

    // Values

    internal val values = mutableListOf<RemoteValue>()

    /**
     * Values must be registered before start() to contribute defaults. A value added later is
     * still notified by later fetches.
     */
    internal fun addValue(value: RemoteValue) {

        onLog?.invoke(TAG, "addValue: ${value.key}")

        // Duplicates are detected through RemoteValue's equals, so the same value added twice is
        // kept once.
        if (!values.contains(value)) values.add(value)

    }

    internal fun removeValue(value: RemoteValue) {

        values.remove(value)

    }

    // Start

    @Suppress("unused")
    fun start(
        activity: Activity,
        minFetchIntervalSec: Long = -1,
        onComplete: () -> Unit,
    ) {

        // The object begins destroyed, so getters return their fallback until start() runs.
        // destroy() sets the flag back to true.
        isDestroyed = false

        // Example: -1 (the default) gives 43200 s (12 hours), 2 gives 5 because of the 5 s floor,
        // and 30 stays 30.
        val fetchInterval = if (minFetchIntervalSec < 0)
            60 * 60 * 12L else maxOf( 5L, minFetchIntervalSec)

        onLog?.invoke(TAG, "start() fetchInterval: $fetchInterval sec")

        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchInterval
        }

        val logs = if (onLog != null) StringBuilder() else null
        logs?.append("\ndefaults\n")

        val configs = mutableMapOf<String, Any>()

        // Defaults
        values.forEach {

            // If two values share a key, the one later in the list overwrites the earlier default.
            configs[it.key] = it.default

            logs?.append("\nkey: ${it.key} default: ${it.default}")

        }

        logs?.append("\n\n-")
        logs?.let { onLog?.invoke(TAG, it.toString()) }

        onLog?.invoke(TAG, "start() set config")

        val remoteConfig = Firebase.remoteConfig

        // Defaults are applied only after the settings task completes. addOnCompleteListener fires
        // on failure as well as on success, so isStarted becomes true and onComplete runs either
        // way.
        remoteConfig.setConfigSettingsAsync(
            settings
        ).addOnCompleteListener {

            onLog?.invoke(TAG, "start() set defaults")

            remoteConfig.setDefaultsAsync(
                configs
            ).addOnCompleteListener {

                isStarted = true

                onLog?.invoke(TAG, "start() complete")

                onComplete()

            }

        }

    }


    // Fetch

    private var isFetching = false

    /**
     * Fetches up to tryCount times, one second apart, then activates and reports to values,
     * listeners and onComplete on the main thread. onComplete receives true only if some fetch
     * succeeded.
     */
    fun tryFetchAndActivate(
        activity: Activity,
        tryCount: Int = 5,
        onComplete: ((isSuccess: Boolean) -> Unit)? = null,
    ) {


        if (!isStarted) return

        // Shared by the destroyed branch, the exception handler and the normal end, so onComplete
        // is called at most once per call.
        var isComplete = false

        onLog?.invoke(TAG, "tryFetchAndActivate")

        // A second call while one is running reports false at once. The running fetch keeps and
        // later calls its own callback.
        if (isFetching) {

            onLog?.invoke(TAG, "tryFetchAndActivate try: $1/$tryCount failed: already fetching")

            onComplete?.invoke(false)
            return

        }

        // Cleared on the main thread either at the normal end or in the exception handler.
        isFetching = true

        val remoteConfig = Firebase.remoteConfig

        // Reports failure for anything thrown outside the per-try catch, such as from activate(),
        // on Main, and ends the fetch so later ones can run. The isComplete check keeps onComplete
        // to a single call.
        val handler = CoroutineExceptionHandler { _, e ->

            Log.e(
                "RemoteConfig", e.stackTraceToString()
            )

            CoroutineScope(Dispatchers.Main).launch {

                isFetching = false

                if (!isComplete) {

                    isComplete = true

                    onComplete?.invoke(false)

                }

            }

        }

        // Each call creates its own scope on IO. The handler catches what escapes the coroutine,
        // chiefly a throwing activate().
        CoroutineScope(Dispatchers.IO + handler).launch {

            val timeStart = System.currentTimeMillis()

            var isSuccess = false
            var i = 0

            // Retry the fetch until it succeeds, the config is destroyed or the tries run out
            while (i < tryCount) {

                // Incremented before the attempt, so the logs count from 1, and after the loop i
                // equals the number of tries made.
                i++

                try {

                    // After this break, execution still falls through to activate and the
                    // notifications. The final onComplete is then skipped because isComplete is
                    // already true.
                    if (isDestroyed()) {

                        onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount failed: destroyed")

                        if (!isComplete) {

                            isComplete = true
                            withContext(Dispatchers.Main) { onComplete?.invoke(false) }

                        }

                        break

                    }

                    onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | fetch")

                    val task = remoteConfig.fetch()

                    // A failed task makes await throw, so the catch below handles it and the loop
                    // counts it as a failed try.
                    task.await()

                    setFetched(true)

                    onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | fetch complete")

                    if (task.isSuccessful) {

                        setFetchedSuccess(true)

                        onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | fetch success")

                        isSuccess = true

                        break

                    }

                }  catch (ex: Exception) {

                    // The exception is only logged, and the loop goes on to the next try.
                    onLog?.invoke(TAG, "tryFetchAndActivate \n\n" + ex.message + "\n\n-")

                }

                onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | failed")

                // The delay also follows the last failed try. With tryCount 5 and every try
                // failing, there are 5 delays, about 5 s beyond the fetch time.
                delay(1000)

            }

            onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | activate")

            // Runs whether or not any fetch succeeded, which activates whatever was last fetched.
            // If it throws, the handler reports false and no value or listener is notified.
            remoteConfig.activate().await()

            onLog?.invoke(TAG, "tryFetchAndActivate try: $i/$tryCount | activate complete")

            // Callbacks, the isFetching reset and the isComplete check all run on Main, which
            // serialises them with the handler's own Main work.
            withContext(Dispatchers.Main) {
                // Iterating a copy lets callbacks add or remove values or listeners without
                // breaking the loop.
                values.toList().forEach {

                    it.onRemoteFetched(isSuccess)

                }

                listeners.toList().forEach {

                    it.onRemoteFetched(isSuccess)

                }

                // The elapsed time covers all tries, delays and activate.
                val timeStop = System.currentTimeMillis()

                val logs = if (onLog != null) StringBuilder() else null
                logs?.append("\nfetch complete | isSuccess: $isSuccess | ${timeStop - timeStart} ms\n")

                if (isSuccess) {

                    values.toList().forEach {

                        // Each value is printed through RemoteValue's toString.
                        logs?.append("\nkey: ${it.key} value: $it")

                    }

                    logs?.append("\n\n-")

                }

                logs?.let { onLog?.invoke(TAG, it.toString()) }

                isFetching = false

                if (!isComplete) {

                    isComplete = true
                    onComplete?.invoke(isSuccess)

                }

            }

        }

    }

    // Listeners

    var listeners = mutableListOf<RemoteConfigListener>()
    /**
     * Listeners are deduplicated through equals. destroy() empties this list.
     */
    fun addListener(listener: RemoteConfigListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }
    fun removeListener(listener: RemoteConfigListener) {
        listeners.remove(listener)
    }

    private var isDestroyed = true
    fun isDestroyed() = isDestroyed
    fun setDestroyed(isDestroyed: Boolean) {
        this.isDestroyed = isDestroyed
    }

    /**
     * Repeat calls return early. Values are released but stay registered, so a later start()
     * registers their defaults again; listeners are told and then removed.
     */
    fun destroy() {

        onLog?.invoke(TAG, "destroy")

        if (this.isDestroyed) return
        this.isDestroyed = true

        values.toList().forEach {

            it.release()

        }

        listeners.toList().forEach {

            it.onRemoteDestroyed()

        }

        listeners.clear()

    }

    /**
     * A one-argument call resolves to this nullable overload rather than the one with a default
     * parameter, because Kotlin prefers the candidate that needs no default arguments. The same
     * holds for each getter pair below.
     */
    fun getString(
        key: String
    ): String? {

        var value: String? = null

        try {
            // getAll covers both defaults and activated values, so a key registered only as a
            // default still counts as present.
            if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) value = Firebase.remoteConfig.getString(key)
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getInt() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getString(
        key: String,
        default: String = "",
    ): String {

        var value = default

        try {
            // The else branch and the initial value both yield default, so a missing key, a
            // destroyed object and a thrown exception all return it.
            value = if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) Firebase.remoteConfig.getString(key) else default
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getInt() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getInt(key: String): Int? {

        var value: Int? = null

        try {
            // Numbers are read as double and then truncated: 3.9 gives 3 and -2.7 gives -2. Values
            // beyond the Int range saturate at Int.MAX_VALUE or Int.MIN_VALUE.
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toInt()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getInt() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getInt(
        key: String,
        default: Int = 0,
    ): Int {

        var value = default

        try {
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toInt()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getInt() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getDouble(key: String): Double? {

        var value: Double? = null

        try {
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key)
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getDouble() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getDouble(
        key: String,
        default: Double = 0.toDouble(),
    ): Double {

        var value = default

        try {
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key)
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getDouble() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getFloat(key: String): Float? {

        var value: Float? = null

        try {
            // The double is narrowed to Float, so precision beyond about 7 significant digits is
            // lost.
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toFloat()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getFloat() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getFloat(
        key: String,
        default: Float = 0.toFloat(),
    ): Float {

        var value = default

        try {
            if (!isDestroyed &&
                Firebase.remoteConfig.all.containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toFloat()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getFloat() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    @Suppress("unused")
    fun getLong(key: String): Long? {

        var value: Long? = null

        try {
            // Going through Double means whole numbers above 2^53 may not come back exactly.
            if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toLong()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getLong() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    @Suppress("unused")
    fun getLong(
        key: String,
        default: Long = 0L,
    ): Long {

        var value = default

        try {
            if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) value = Firebase.remoteConfig.getDouble(key).toLong()
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getLong() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getBoolean(key: String): Boolean? {

        var value: Boolean? = null

        try {
            // String-to-boolean conversion follows Firebase's own parsing of the stored value.
            if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) value = Firebase.remoteConfig.getBoolean(key)
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getBoolean() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

    fun getBoolean(
        key: String,
        default: Boolean = false,
    ): Boolean {

        var value = default

        try {
            if (!isDestroyed && Firebase.remoteConfig.all
                    .containsKey(key)) value = Firebase.remoteConfig.getBoolean(key)
        } catch (ex: Exception) {

            onLog?.invoke(TAG, "getBoolean() key: $key | error: ${ex.stackTraceToString()}")

        }

        return value

    }

}
