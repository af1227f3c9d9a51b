/*
 * Declares one contract: an implementer receives the onboarding type as a plain string.
 */
package shared.onboardPaywall.ui

interface Onboard {
    fun setOnboardType(onboardType : String)
}
