package shared.onboardPaywall.ui

import android.os.Bundle

/**
 * State of one paywall screen; other holds its params ("type", "theme").
 */
data class PaywallState(
    val other: Bundle? = null,
    val showed: Boolean = false,
    val productsShowed: Boolean = false,
    val selectedProduct: Int = 0,
)
