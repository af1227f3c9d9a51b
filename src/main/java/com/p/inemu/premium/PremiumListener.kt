package com.p.inemu.premium

/**
 * Told about every change of the premium state (and once at once when added with invokeNow).
 */
interface PremiumListener {
    fun onPremiumChanged(isPremium: Boolean, isPremiumForTime: Boolean) {}
}
