package com.p.inemu.iap

/**
 * Facts about the store account, read from the prices the store has listed so far.
 */
object IapUtils {
    val isRUB: Boolean get() = Iap.inst().currencyCode == "RUB"
    val isBYN: Boolean get() = Iap.inst().currencyCode == "BYN"
}
