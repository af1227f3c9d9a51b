package shared.onboardPaywall.data

/**
 * Everything one paywall screen shows. defaultSelectedProduct is a 0-based index into products.
 */
data class PaywallData(
    val type: String?,
    val id: Int,
    val orientation: String,
    val viewConfig: PaywallViewConfigData?,
    val products: List<PaywallProductData>?,
    val defaultSelectedProduct: Int,
) {
    /**
     * True once there are products to show (products whose store data has not loaded yet are
     * left out of the list).
     */
    fun isCorrectProducts(): Boolean = !products.isNullOrEmpty()
}
