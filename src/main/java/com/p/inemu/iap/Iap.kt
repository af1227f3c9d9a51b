/*
 * Keeps one shared Play Billing connection, along with product data cached by sku, and carries
 * purchases from launch through acknowledgement to the listeners. begin connects. On success it
 * queries the remembered default skus and answers products that queued in waiting through
 * requestProduct. tryBuy allows one purchase at a time through buying, and onPurchasesUpdated
 * acknowledges what was bought and hands it to endBuy, which notifies listeners and the buyer.
 * Billing callbacks reach the shared state through onMain, and destroy tears everything down so
 * the next inst() starts empty.
 */
package com.p.inemu.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * The app's billing connection over Play Billing: product details (cached by sku), purchases and
 * their acknowledgement. Listeners and product callbacks are called on the main thread.
 */
class Iap private constructor() : PurchasesUpdatedListener {
    companion object {
        private const val TAG = "Iap"
        private var instance: Iap? = null

        /**
         * Created lazily on first use; after destroy the next call builds a new Iap with an empty
         * cache, no listeners and no connection.
         */
        fun inst(): Iap = instance ?: Iap().also { instance = it }

        fun destroy() {
            instance?.release()
            instance = null
        }
    }

    /**
     * Also used to post callbacks, so a caller never gets its result from inside the call it made.
     */
    private val main = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<IapListener>()
    private var client: BillingClient? = null

    var isTest = false
        private set
    var isConnected = false
        private set
    /** Currency of the prices the store lists for this account, once a product is queried. */
    var currencyCode: String? = null
        private set

    /**
     * cache holds parsed data for display, and details holds the raw ProductDetails needed to
     * launch a purchase; queryDetails fills both together for each returned product.
     */
    private val cache = HashMap<String, IapProductData>()
    private val details = HashMap<String, com.android.billingclient.api.ProductDetails>()
    /**
     * Key true holds subscriptions and false holds one-time products; the sets drop repeated skus
     * and keep their order.
     */
    private val defaultSkus = mapOf(true to LinkedHashSet<String>(), false to LinkedHashSet<String>())
    /**
     * Products asked for before their data was cached; they are answered on connect, or with null
     * on a failed connect or release.
     */
    private val waiting = mutableListOf<IapProduct>()
    /**
     * Sku and callback of the one purchase in progress; while it is set, every further tryBuy
     * fails at once.
     */
    private var buying: Pair<String, (Boolean, Boolean) -> Unit>? = null

    fun addListener(listener: IapListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: IapListener) {
        listeners.remove(listener)
    }

    /**
     * Iterates a copy, so a listener may add or remove listeners while being called.
     */
    private fun forListeners(action: (IapListener) -> Unit) = listeners.toList().forEach(action)

    /**
     * Remembers skus to query into the cache as soon as billing is connected (subscriptions when
     * isSubs, one-time products otherwise).
     */
    fun queryDefaultsForCache(isSubs: Boolean, vararg skus: String) {
        // Stored even when connected, so the skus are queried again on every later connect.
        defaultSkus.getValue(isSubs).addAll(skus)
        if (isConnected) queryDetails(skus.toList(), isSubs) {}
    }

    /**
     * Connects to billing (once; again after a disconnect).
     */
    fun begin(activity: Activity, isTest: Boolean) {
        this.isTest = isTest
        // isTest is updated even here; while a client exists, connecting or connected, no second
        // one starts, but after a failure or disconnect client is null and a new connection is
        // made.
        if (client != null) return
        val c = BillingClient.newBuilder(activity.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        client = c
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) = onMain {
                // Ignores results from a client that was since released or replaced.
                if (client !== c) return@onMain
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Must be set before the queries below, since queryDetails does nothing while
                    // not connected.
                    isConnected = true
                    forListeners { it.onIapConnected() }
                    defaultSkus.forEach { (isSubs, skus) -> queryDetails(skus.toList(), isSubs) {} }
                    resolveWaiting()
                } else {
                    Log.e(TAG, "connect failed: ${billingResult.debugMessage}")
                    // Clearing client lets a later begin retry.
                    client = null
                    c.endConnection()
                    forListeners { it.onIapConnectFailed() }
                    failWaiting()
                }
            }

            override fun onBillingServiceDisconnected() = onMain {
                if (client !== c) return@onMain
                // Products still in waiting stay there until the next successful connect; cached
                // data is kept.
                isConnected = false
                client = null
                forListeners { it.onIapDisconnected() }
            }
        })
    }

    internal fun requestProduct(product: IapProduct) {
        val cached = cache[product.productSku]
        if (cached != null) {
            // Posted even on a cache hit, so an IapProduct gets its data only after its
            // constructor returns.
            main.post { product.onQueried(cached) }
            return
        }
        // The same object is queued once; different products with the same sku are all answered
        // with the same data.
        if (!waiting.contains(product)) waiting.add(product)
        if (isConnected) resolveWaiting()
    }

    /** A sku is looked up as a subscription first, then as a one-time product. */
    private fun resolveWaiting() {
        // Each uncached sku is queried once.
        val skus = waiting.map { it.productSku }.distinct().filter { !cache.containsKey(it) }
        queryDetails(skus, true) {
            // Only skus the subscription query did not return are asked for as one-time products:
            // for ["a", "b"] where "a" is a subscription, the second query asks for ["b"].
            queryDetails(skus.filter { !cache.containsKey(it) }, false) {
                // A product whose sku was queried but not returned still completes, with null.
                val done = waiting.filter { it.productSku in skus || cache.containsKey(it.productSku) }
                waiting.removeAll(done)
                done.forEach { it.onQueried(cache[it.productSku]) }
            }
        }
    }

    private fun failWaiting() {
        // Cleared before the callbacks, so a product requested again from one is queued anew.
        val failed = waiting.toList()
        waiting.clear()
        failed.forEach { it.onQueried(null) }
    }

    private fun queryDetails(skus: List<String>, isSubs: Boolean, done: () -> Unit) {
        val c = client
        // An empty list or a missing connection calls done at once, caching nothing.
        if (skus.isEmpty() || c == null || !isConnected) {
            done()
            return
        }
        val type = if (isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        val params = QueryProductDetailsParams.newBuilder().setProductList(skus.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }).build()
        c.queryProductDetailsAsync(params) { result, list ->
            onMain {
                // A failed query is only logged; done still runs, so waiting products of these
                // skus get null.
                if (result.responseCode == BillingResponseCode.OK) {
                    list.forEach { d ->
                        val data = IapProductData.from(d)
                        details[d.productId] = d
                        cache[d.productId] = data
                        // currencyCode ends up as the currency of the last product parsed that has
                        // one.
                        data.currency?.let { currencyCode = it.currencyCode }
                    }
                } else Log.e(TAG, "query failed: ${result.debugMessage}")
                done()
            }
        }
    }

    internal fun tryBuy(activity: Activity, product: IapProduct, onResult: (Boolean, Boolean) -> Unit) {
        val c = client
        val d = details[product.productSku]
        // Fails with (false, false) when not connected, when the sku was never returned by a
        // query, or when another purchase is pending.
        if (c == null || !isConnected || d == null || buying != null) {
            main.post { onResult(false, false) }
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(d)
        // Subscriptions use the token of their first offer; one-time products have none and set
        // none.
        IapProductData.offerOf(d)?.let { params.setOfferToken(it.offerToken) }
        // Set before launching, because onPurchasesUpdated may arrive once the flow ends.
        buying = product.productSku to onResult
        val result = c.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        // A launch refused at once ends the purchase straight away as a failure.
        if (result.responseCode != BillingResponseCode.OK) {
            Log.e(TAG, "buy ${product.productSku}: ${result.debugMessage}")
            onMain { endBuy(false, false, emptyList()) }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) = onMain {
        // Only PURCHASED entries count; pending ones are neither acknowledged nor reported.
        val bought = if (billingResult.responseCode == BillingResponseCode.OK)
            purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        else emptyList()
        bought.forEach { acknowledge(it) }
        endBuy(bought.isNotEmpty(), billingResult.responseCode == BillingResponseCode.USER_CANCELED, bought)
    }

    /**
     * Example: with "pro" being bought and an update containing only "coins", listeners get
     * "coins" as a success and "pro" as a failure, and onResult gets (false, cancel). An update
     * with no purchase pending still reports each bought id. buying is cleared first, so callbacks
     * may start a new purchase.
     */
    private fun endBuy(success: Boolean, cancel: Boolean, bought: List<Purchase>) {
        val current = buying
        buying = null
        val boughtIds = bought.flatMap { it.products }.distinct()
        boughtIds.forEach { id -> forListeners { it.onIapPurchaseComplete(id, true, false) } }
        val sku = current?.first
        val isSuccess = success && (sku == null || sku in boughtIds)
        if (sku != null && sku !in boughtIds) forListeners { it.onIapPurchaseComplete(sku, false, false) }
        current?.second?.invoke(isSuccess, cancel)
    }

    internal fun acknowledge(purchase: Purchase) {
        val client = client
        // Already acknowledged purchases are skipped; without a live connection nothing is sent.
        if (purchase.isAcknowledged || client == null || !isConnected) return
        client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            if (result.responseCode != BillingResponseCode.OK) Log.e(TAG, "acknowledge: ${result.debugMessage}")
        }
    }

    internal fun notifyRestored(productIds: Collection<String>) =
        productIds.forEach { id -> forListeners { it.onIapPurchaseComplete(id, true, true) } }

    private fun release() {
        client?.endConnection()
        client = null
        isConnected = false
        // A pending buyer gets (false, false), posted after this call.
        buying?.second?.let { cb -> main.post { cb(false, false) } }
        buying = null
        // Listeners hear of the release before they are dropped, and waiting products are answered
        // with null afterwards.
        forListeners { it.onIapDestroyed() }
        listeners.clear()
        failWaiting()
    }

    private fun onMain(action: () -> Unit) {
        // Runs at once on the main thread and is posted from any other thread.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }
}
