/*
 * Manages purchases for the session. It keeps up to three subscription products whose skus come
 * from remote config, queries them when a paywall needs them and maps purchases and restores onto
 * Premium. Creation registers with Iap and RemoteConfig and prefetches a fixed sku list, and each
 * remote fetch renews the products. The first activity starts billing and restores purchases, then
 * allows ads. Destroy unregisters and tears down Iap.
 */
package app

import android.app.Activity
import android.content.Context

import com.p.inemu.iap.Iap
import com.p.inemu.iap.IapListener
import com.p.inemu.iap.IapProduct
import com.p.inemu.iap.IapProductData
import com.p.inemu.iap.IapPurchasesRestorer
import com.p.inemu.iap.IapUtils
import com.p.inemu.premium.Premium
import com.p.inemu.remoteconfig.RemoteConfig
import com.p.inemu.remoteconfig.RemoteConfigListener
import com.p.inemu.remoteconfig.values.RemoteString
import com.p.inemu.session.Session

import shared.ads.Ads
import shared.onboardPaywall._old.DiscountPaywall

class AppIap(val appContext: Context) : Session(), IapListener, RemoteConfigListener {
    companion object {
        val rcProduct1 = RemoteString("sub1", "week299")
        val rcProduct2 = RemoteString("sub2", "week199")
        val rcProduct3 = RemoteString("sub3", "month349")

        fun inst() = App.session.inst?.iap

        fun isBannedCurrency(): Boolean = IapUtils.isRUB || IapUtils.isBYN
    }

    var isTest = false

    override fun onIapConnectFailed() {
        super.onIapConnectFailed()
    }

    override fun onIapConnected() {
        super.onIapConnected()
    }

    override fun onIapDestroyed() {
        super.onIapDestroyed()
    }

    override fun onIapDisconnected() {
        super.onIapDisconnected()
    }

    /**
     * The type "all" needs all three products queried. Any other type needs the first N, where N
     * is the remote products count. A count outside 1..3 gives false.
     */
    private fun checkProductsQueriedFor(paywallType: String): Boolean {
        if (paywallType == "all") {
            return product1.queriedSuccess
                    && product2.queriedSuccess
                    && product3.queriedSuccess
        } else {
            val countProducts = AppRC.rcPaywallProductsCount.get()
            when (countProducts) {
                1 -> return product1.queriedSuccess
                2 -> return product1.queriedSuccess && product2.queriedSuccess
                3 -> return product1.queriedSuccess
                        && product2.queriedSuccess
                        && product3.queriedSuccess
            }
        }
        return false
    }

    /**
     * The callback runs at once if the products are already queried. Otherwise it runs later, from
     * a product update.
     */
    fun tryQueryProductsFor(paywallType: String, queried: (() -> Unit)? = null) {
        if (checkProductsQueriedFor(paywallType)) {
            queried?.invoke()
        } else forceQueryProductsFor(paywallType, queried)
    }

    fun forceQueryProductsFor(paywallType: String, queried: (() -> Unit)? = null) {
        // The wrapped callback fires from a product update only once every product the paywall
        // needs is queried. It can fire again on later updates. Reused products keep their old
        // callback, so only newly created products can trigger it.
        val ql = if (queried == null) null else { p: IapProductData? ->
            if (checkProductsQueriedFor(paywallType)) queried.invoke()
        }
            // Example: with a count of 2, product1 and product2 are renewed when needed and
            // product3 is left as it was.
            val countProducts = AppRC.rcPaywallProductsCount.get()
            if (countProducts >= 1)
                product1 = getNewProductBySkuIfNeeded(product1, rcProduct1.get(), ql)
            if (countProducts >= 2)
                product2 = getNewProductBySkuIfNeeded(product2, rcProduct2.get(), ql)
            if (countProducts >= 3)
                product3 = getNewProductBySkuIfNeeded(product3, rcProduct3.get(), ql)
    }

    // Reuses the old product if it is already queried with the same sku
    private fun getNewProductBySkuIfNeeded(
        oldProduct: IapProduct,
        newSku: String,
        onProductUpdate: ((productData: IapProductData?) -> Unit)?
    ) = if (oldProduct.queriedSuccess
        && oldProduct.productSku == newSku
    ) oldProduct else IapProduct(
        newSku, oldProduct.debugName, onProductUpdate = onProductUpdate
    )

    fun withRemoteAndProductsFor(paywallType: String, queried: (() -> Unit)? = null) {
        // Querying inside AppRC.withRemote means the skus and the products count are read in its
        // callback.
        AppRC.withRemote {
            tryQueryProductsFor(paywallType, queried)
        }
    }

    override fun onRemoteFetched(isSuccess: Boolean) {
        // Runs after every fetch, successful or not, with no callback. Only as many products as
        // the remote count allows are renewed.
        forceQueryProductsFor("all")
    }

    override fun onRemoteDestroyed() {
    }

    override fun onCreate() {
        Iap.inst().addListener(this)
        // Puts a fixed sku list in the cache: the three remote defaults plus month49.
        Iap.inst().queryDefaultsForCache(
            true,
            "month49", "week199", "month349", "week299"
        )
        RemoteConfig.addListener(this)
    }

    /**
     * Created when the session is constructed, before onCreate, with the current remote sku and
     * the remote key as debug name. Later queries may replace them.
     */
    var product1 = IapProduct(
        rcProduct1.get(),
        rcProduct1.key,
    )
    var product2 = IapProduct(
        rcProduct2.get(),
        rcProduct2.key,
    )
    var product3 = IapProduct(
        rcProduct3.get(),
        rcProduct3.key,
    )

    override fun firstInActivity(activity: Activity) {
        super.firstInActivity(activity)
        isTest = false
        Iap.inst().begin(activity, isTest)
        // A restored count above zero grants premium. Zero revokes it only when no time-limited
        // premium is active. Ads are allowed in either case, but only after the restore result is
        // applied.
        IapPurchasesRestorer.tryRestoreSkusAndGetCount(
            activity, true, true, true, true
        ) { cnt ->
            if (cnt > 0) Premium.isPremium = true
            else if (!Premium.isPremiumForTime) Premium.isPremium = false
            Ads.allowAds()
        }
    }

    override fun onIapPurchaseComplete(productId: String, isSuccess: Boolean, isRestore: Boolean) {
        super.onIapPurchaseComplete(productId, isSuccess, isRestore)
        // A failed purchase leaves the premium state unchanged.
        if (isSuccess) Premium.isPremium = true
    }

    override fun onDestroy() {
        DiscountPaywall.release()
        Iap.destroy()
        RemoteConfig.removeListener(this)
    }
}
