package com.p.inemu.premium

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's premium state, kept in the "premium" preferences so it outlives the process.
 * isPremium is set by purchases and restores; isPremiumForTime marks a premium that ends by time
 * (a restore that finds nothing then leaves it alone).
 */
object Premium {
    private var prefs: SharedPreferences? = null
    private val listeners = mutableListOf<PremiumListener>()

    var isPremium: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("isPremium", value)?.apply()
            if (changed) notifyListeners()
        }

    var isPremiumForTime: Boolean = false
        set(value) {
            val changed = field != value
            field = value
            prefs?.edit()?.putBoolean("isPremiumForTime", value)?.apply()
            if (changed) notifyListeners()
        }

    /**
     * Loads the stored state; call once per process before reading it.
     */
    fun first(context: Context) {
        val p = context.applicationContext.getSharedPreferences("premium", Context.MODE_PRIVATE)
        prefs = p
        isPremium = p.getBoolean("isPremium", false)
        isPremiumForTime = p.getBoolean("isPremiumForTime", false)
    }

    fun addListener(listener: PremiumListener, invokeNow: Boolean = false) {
        if (!listeners.contains(listener)) listeners.add(listener)
        if (invokeNow) listener.onPremiumChanged(isPremium, isPremiumForTime)
    }

    fun removeListener(listener: PremiumListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        listeners.toList().forEach { it.onPremiumChanged(isPremium, isPremiumForTime) }
    }
}
