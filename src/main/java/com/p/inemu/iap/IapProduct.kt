package com.p.inemu.iap

import android.app.Activity

/**
 * One store product by sku. It is queried as soon as billing is connected (at once when its data is
 * cached); onProductUpdate then gets the data, or null when the store does not list it.
 */
class IapProduct(
    val productSku: String,
    val debugName: String,
    val onProductUpdate: ((productData: IapProductData?) -> Unit)? = null,
) {
    var data: IapProductData? = null
        private set

    var queriedSuccess = false
        private set

    init {
        Iap.inst().requestProduct(this)
    }

    internal fun onQueried(productData: IapProductData?) {
        if (productData != null) {
            data = productData
            queriedSuccess = true
        }
        onProductUpdate?.invoke(productData)
    }

    /**
     * Starts the store's purchase flow; onResult(success, cancel) comes once it ends.
     */
    fun tryBuy(activity: Activity, onResult: (success: Boolean, cancel: Boolean) -> Unit) {
        Iap.inst().tryBuy(activity, this, onResult)
    }
}
