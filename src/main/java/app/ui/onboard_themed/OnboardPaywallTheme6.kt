/*
 * Paywall variant that, beyond new drawables and text colors, recolors the free-trial,
 * adjacent-link, title and close elements and moves the title, button and price text.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme6(context: Context) : OnboardPaywallTheme(context) {

    override val bg = R.drawable.paywall_bg6
    override var btnBg = R.drawable.red_rect1000

    override var buttonTextColor = Color.parseColor("#FFFFFF")

    override var cardTextColor = Color.parseColor("#2C3941")

    override var linksColor = Color.parseColor("#A04945")

    override var checkColor = Color.parseColor("#2A5D61")

    override var freeTrialTextColor: Int = Color.parseColor("#A07045")

    override var nextToLinkTextColor: Int = Color.parseColor("#A07045")

    override var titleColor: Int = Color.parseColor("#A07045")

    override var closeColor: Int = Color.parseColor("#656565")

    /**
     * Raised from the base 0.07, placing the title far lower; its height fraction stays at the
     * base 0.15.
     */
    override var titleVerticalBias: Float = 0.65f
    override var titlePercentWidth: Float = 0.75f

    override var button0VerticalBias: Float = 0.75f
    /**
     * On a 2000 px parent this gives 140 px instead of the base 200 px.
     */
    override var button0PercentHeight: Float = 0.07f
    override var buttonSubVerticalBias: Float = 0.92f
    override var priceTextVerticalBias: Float = 0.81f
    override var priceTextWidthPercent: Float = 0.45f

}
