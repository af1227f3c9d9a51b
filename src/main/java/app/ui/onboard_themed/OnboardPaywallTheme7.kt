/*
 * Supplies one look for the onboarding paywall by overriding properties of OnboardPaywallTheme: a
 * background drawable, a button drawable, colors parsed from hex strings and layout fractions.
 * Every value is set by an initializer when the theme is built, and all but bg are var, so they
 * can be reassigned later.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme7(context: Context) : OnboardPaywallTheme(context) {

    ///////////////////////////////////////////// Resources /////////////////////////////////

    override val bg: Int = R.drawable.paywall_bg7


    ///////////////////////////////////////////// Colors ////////////////////////////////////

    override var btnBg: Int = R.drawable.gradient_rect1000
    override var buttonTextColor: Int = Color.parseColor("#ffffff")

    override var cardTextColor: Int = Color.parseColor("#FFFFFF")
    /**
     * Eight-digit hex reads as AARRGGBB, so alpha 0x30 is 48 of 255 and cards are white at about
     * 19% opacity.
     */
    override var cardColor: Int = Color.parseColor("#30FFFFFF")
    override var checkColor: Int = Color.parseColor("#FFFFFF")
    override var freeTrialTextColor: Int = Color.parseColor("#FFFFFF")
    override var nextToLinkTextColor: Int = Color.parseColor("#74706A")

    /**
     * A malformed string passed to Color.parseColor throws IllegalArgumentException while the
     * theme is being constructed.
     */
    override var closeColor: Int = Color.parseColor("#656565")


    ///////////////////////////////////////////// Views /////////////////////////////////////

    override var button0VerticalBias = 0.75f
    /**
     * Layout values are fractions between 0 and 1. The price text bias of 0.81 falls between the
     * button's 0.75 and the sub-button's 0.92.
     */
    override var button0PercentHeight = 0.07f

    override var buttonSubVerticalBias = 0.92f

    override var titleVerticalBias: Float = 0.65f
    override var titlePercentHeight: Float = 0.1f
    override var titlePercentWidth: Float = 0.85f

    override var priceTextVerticalBias: Float = 0.81f
    override var priceTextWidthPercent: Float = 0.45f


}
