/*
 * Carries paywall screen events as values: data classes hold their payload, and data objects stand
 * for events without data.
 */
package shared.onboardPaywall.ui

import android.app.Activity
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.data.PaywallProductData

/**
 * What a paywall screen reports; sealed, so a when over it can be exhaustive.
 */
sealed class PaywallEvent {
    data class Showed(val paywallData: PaywallData) : PaywallEvent()
    data object Close : PaywallEvent()
    /**
     * Unlike the other events, Buy carries an Activity as well as the product; extra is optional
     * and defaults to null.
     */
    data class Buy(
        val paywallData: PaywallData,
        val activity: Activity,
        val productData: PaywallProductData,
        val extra: String? = null,
    ) : PaywallEvent()
    data object Restore : PaywallEvent()
    data class SelectProduct(val productId: Int) : PaywallEvent()
    data object BuyPressed : PaywallEvent()
    /**
     * paywallData may be null, so this event can be sent without data.
     */
    data class ProductsShowed(val paywallData: PaywallData?) : PaywallEvent()
}
