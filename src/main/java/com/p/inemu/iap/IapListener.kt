package com.p.inemu.iap

/**
 * Billing events of [Iap]; every callback comes on the main thread.
 */
interface IapListener {
    fun onIapConnectFailed() {}
    fun onIapConnected() {}
    fun onIapDestroyed() {}
    fun onIapDisconnected() {}
    fun onIapPurchaseComplete(productId: String, isSuccess: Boolean, isRestore: Boolean) {}
}
