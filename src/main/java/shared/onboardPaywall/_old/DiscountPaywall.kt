/*
 * Keeps a 24-hour discount window in the "discount" preferences: startDiscount stores an end time,
 * and isDiscountPaywallActive needs the started flag and that end time still ahead.
 */
package shared.onboardPaywall._old

import android.content.Context

object DiscountPaywall {

    val discountTimeSec = 24 * 60 * 60L

    fun startDiscount(context: Context) {
        var storage = context.getSharedPreferences("discount", Context.MODE_PRIVATE)
        if(storage == null || storage.contains("started") == false) {
            storage?.edit()?.putBoolean("started", true)?.putLong("end", System.currentTimeMillis() + discountTimeSec * 1_000L)?.commit()
        }

        // After the first start, an expired end time restarts the window; for example, an end at
        // now minus one second becomes now plus 86,400,000 ms.
        val discountFinishTime = storage?.getLong("end", 0L) ?: 0L
        if(discountFinishTime <= System.currentTimeMillis()) {
            storage?.edit()?.putBoolean("started", true)?.putLong("end", System.currentTimeMillis() + discountTimeSec * 1_000L)?.commit()
        }
    }

    fun getDiscountEndTime(context: Context): Long {
        val storage = context.getSharedPreferences("discount", Context.MODE_PRIVATE)
        return storage?.getLong("end", 0L) ?: 0L
    }

    fun isDiscountPaywallActive(context: Context): Boolean {
        val storage = context.getSharedPreferences("discount", Context.MODE_PRIVATE)
        return storage.getBoolean("started", false) && (storage?.getLong("end", 0L) ?: 0L) > System.currentTimeMillis()
    }

    fun release() {

    }

}
