/*
 * Contract for looking up onboard and paywall data, ids and products by type, plus show checks
 * taking either a type or loaded data.
 */
package shared.onboardPaywall.data

interface OnboardPaywallRepos {

    fun getPaywallProducts(type: String, id: Int? = null): MutableList<PaywallProductData>?

    fun getPaywallData(type: String, id: Int? = null): PaywallData?
    fun getPaywallId(type: String): Int?

    fun getOnboardData(type: String, id: Int? = null): OnboardData?
    fun getOnboardId(type: String): Int?

    fun isOnboardCanShow(onboardType: String): Boolean
    fun isOnboardCanShow(data: OnboardData): Boolean

    fun isPaywallCanShow(paywallType: String): Boolean
    fun isPaywallCanShow(data: PaywallData): Boolean

    /**
     * Checks whether a paywall may appear within a given onboard.
     */
    fun isPaywallCanShowInOnboard(onboardType: String, paywallType: String): Boolean
    fun isPaywallCanShowInOnboard(data: PaywallData, onboardData: OnboardData): Boolean
}
