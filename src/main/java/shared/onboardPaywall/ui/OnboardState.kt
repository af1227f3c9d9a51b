/*
 * Immutable onboarding snapshot that starts at page 0, not yet shown, with no extra Bundle.
 */
package shared.onboardPaywall.ui

import android.os.Bundle

data class OnboardState(
    val page : Int = 0,
    val showed : Boolean = false,
    val other: Bundle? = null,
)
