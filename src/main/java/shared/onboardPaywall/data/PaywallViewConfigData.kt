package shared.onboardPaywall.data

/**
 * Remote look of a paywall. Every field is optional; transparencies are percents, times seconds.
 */
data class PaywallViewConfigData(
    val titles: List<String?>? = null,
    val features: List<String?>? = null,
    val productTexts: List<String?>? = null,
    val productPriceTexts: List<String?>? = null,
    val smallText: String? = null,
    val buttonText: String? = null,
    val buttonColor: Int? = null,
    val buttonTextColor: Int? = null,
    val buttonAnimate: Boolean = false,
    val buttonAnimateColor: Int? = null,
    val buttonAnimateTimeSec: Int? = null,
    val productsPriceTextTransparency: Int? = null,
    val priceTextSizeCoeff: Float? = null,
    val closeCrossTimeSec: Int? = null,
    val closeCrossTransparency: Int? = null,
)
