/*
 * Immutable state for the onboarding paywall flow; every field defaults to an empty string or
 * false, and copy() changes single flags.
 */
package app.ui.activity

data class ActivityOnboardPaywallState(
    val type: String = "",
    val isPaywallIntent: Boolean = false,
    val isPaywallCurrent: Boolean = false,
    val isPaywallDiscountInOnboardCurrent: Boolean = false,
    val isEnded: Boolean = false,
    val isTermsDialog: Boolean = false,
    val isTermsDialogShowed: Boolean = false,
)
