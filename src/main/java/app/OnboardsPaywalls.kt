/*
 * Turns a numeric onboarding or paywall id into a new fragment, using one themed fragment class
 * per kind and passing the id through as its theme number. Unsupported ids give null, so callers
 * must handle a missing fragment.
 */
package app

import androidx.fragment.app.Fragment
import app.ui.onboard_themed.OnboardThemed1Fragment
import app.ui.paywall_themed.PaywallThemed1Fragment

/**
 * provide onboard/paywall fragments by id
 */
object OnboardsPaywalls {

    /**
     * Ids 1 through 9 each build a fresh OnboardThemed1Fragment whose "theme" int equals the id,
     * so id 4 gives theme 4; null, 0, 10 or negative ids fall to null.
     */
    fun getOnboardFragment(onboardId: Int?): Fragment? =
        when(onboardId) {
            1 -> OnboardThemed1Fragment().applyParams { putInt("theme", 1) }
            2 -> OnboardThemed1Fragment().applyParams { putInt("theme", 2) }
            3 -> OnboardThemed1Fragment().applyParams { putInt("theme", 3) }
            4 -> OnboardThemed1Fragment().applyParams { putInt("theme", 4) }
            5 -> OnboardThemed1Fragment().applyParams { putInt("theme", 5) }
            6 -> OnboardThemed1Fragment().applyParams { putInt("theme", 6) }
            7 -> OnboardThemed1Fragment().applyParams { putInt("theme", 7) }
            8 -> OnboardThemed1Fragment().applyParams { putInt("theme", 8) }
            9 -> OnboardThemed1Fragment().applyParams { putInt("theme", 9) }
            else -> null
    }

    /**
     * Uses the same one-to-one id-to-theme mapping as the onboard lookup, but builds
     * PaywallThemed1Fragment.
     */
    fun getPaywallFragment(paywallId: Int?): Fragment? =
        when(paywallId) {
            1 -> PaywallThemed1Fragment().applyParams { putInt("theme", 1) }
            2 -> PaywallThemed1Fragment().applyParams { putInt("theme", 2) }
            3 -> PaywallThemed1Fragment().applyParams { putInt("theme", 3) }
            4 -> PaywallThemed1Fragment().applyParams { putInt("theme", 4) }
            5 -> PaywallThemed1Fragment().applyParams { putInt("theme", 5) }
            6 -> PaywallThemed1Fragment().applyParams { putInt("theme", 6) }
            7 -> PaywallThemed1Fragment().applyParams { putInt("theme", 7) }
            8 -> PaywallThemed1Fragment().applyParams { putInt("theme", 8) }
            9 -> PaywallThemed1Fragment().applyParams { putInt("theme", 9) }
            else -> null
    }

    /**
     * Returns null for every id, including 1 to 9.
     */
    fun getPaywallDiscountFragment(paywallId: Int?): Fragment? = null

}
