package com.p.inemu.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Asks the store which purchases this account owns, over a connection of its own, so it works
 * before or without [Iap.begin]. The result comes on the main thread; nothing owned, or no
 * connection, gives an empty result.
 */
object IapPurchasesRestorer {

    /**
     * onComplete gets the number of distinct products owned.
     */
    fun tryRestoreSkusAndGetCount(
        activity: Activity,
        subs: Boolean,
        inApp: Boolean,
        acknowledge: Boolean,
        notifyListeners: Boolean,
        onComplete: (count: Int) -> Unit,
    ) = tryRestorePurchases(activity, subs, inApp, acknowledge, notifyListeners) { purchases ->
        onComplete(purchases.flatMap { it.products }.distinct().size)
    }

    /**
     * subs / inApp: which kinds to ask for; acknowledge: acknowledge owned purchases that are not
     * yet (over [Iap]'s connection, when it is up); notifyListeners: report each owned product to [Iap]'s listeners as a restore.
     */
    fun tryRestorePurchases(
        context: Context,
        subs: Boolean,
        inApp: Boolean,
        acknowledge: Boolean,
        notifyListeners: Boolean,
        onComplete: (purchases: Collection<Purchase>) -> Unit,
    ) {
        val main = Handler(Looper.getMainLooper())
        val client = BillingClient.newBuilder(context.applicationContext)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        var finished = false

        fun finish(owned: List<Purchase>) {
            if (finished) return
            finished = true
            main.post {
                if (acknowledge) owned.forEach { Iap.inst().acknowledge(it) }
                if (notifyListeners) Iap.inst().notifyRestored(owned.flatMap { it.products }.distinct())
                onComplete(owned)
                client.endConnection()
            }
        }

        val types = listOfNotNull(
            if (subs) BillingClient.ProductType.SUBS else null,
            if (inApp) BillingClient.ProductType.INAPP else null,
        )

        fun query(index: Int, owned: List<Purchase>) {
            if (index >= types.size) return finish(owned)
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(types[index]).build()
            ) { result, purchases ->
                val found = if (result.responseCode == BillingResponseCode.OK)
                    purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                else emptyList()
                query(index + 1, owned + found)
            }
        }

        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) query(0, emptyList())
                else finish(emptyList())
            }

            override fun onBillingServiceDisconnected() = finish(emptyList())
        })
    }
}
