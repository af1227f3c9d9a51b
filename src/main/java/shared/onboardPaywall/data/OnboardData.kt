/*
 * Holds immutable onboarding settings, optionally carrying a view config.
 */
package shared.onboardPaywall.data

data class OnboardData(
    val type: String?,
    val id: Int,
    val orientation: String,
    val skipOnboard: Boolean,
    val showPaywallChance: Int,
    val viewConfig: OnboardViewConfigData? = null
)
