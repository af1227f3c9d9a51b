/*
 * Paywall variant that keeps the base button drawable but changes the background, card fill and
 * its text, button text, links, dots and checks.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme4(context: Context) : OnboardPaywallTheme(context) {

    override val bg = R.drawable.onboard1_bg4

    override var buttonTextColor = Color.parseColor("#4E6169")

    override var cardColor = Color.parseColor("#AAFF76")

    override var cardTextColor = Color.parseColor("#4E6169")

    override var linksColor = Color.parseColor("#4CD4FF")

    /**
     * The dots are given the same value as cardColor in this variant.
     */
    override var dotsColor = Color.parseColor("#AAFF76")

    override var checkColor = Color.parseColor("#ffffff")

}
