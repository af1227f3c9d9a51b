/*
 * Gives the paywall a look with the same button gradient, card fill and layout fractions as theme
 * 7. The check mark and free-trial text are colored instead of white. Unlike themes 7 and 9, it
 * leaves nextToLinkTextColor alone, so that color keeps its base-class value.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme8(context: Context) : OnboardPaywallTheme(context) {

    ///////////////////////////////////////////// Resources /////////////////////////////////

    override val bg: Int = R.drawable.paywall_bg8



    ///////////////////////////////////////////// Colors ////////////////////////////////////

    override var btnBg: Int = R.drawable.gradient_rect1000
    override var buttonTextColor: Int = Color.parseColor("#ffffff")

    override var cardTextColor: Int = Color.parseColor("#FFFFFF")
    /**
     * The alpha 0x30 (48 of 255) makes the cards about 19% opaque white, so the background shows
     * through them.
     */
    override var cardColor: Int = Color.parseColor("#30FFFFFF")
    override var checkColor: Int = Color.parseColor("#B92983")
    /**
     * A gray of 0x50 in each channel sets the free-trial text apart from the white card text.
     */
    override var freeTrialTextColor: Int = Color.parseColor("#505050")

    override var closeColor: Int = Color.parseColor("#656565")



    ///////////////////////////////////////////// Views /////////////////////////////////////

    override var button0VerticalBias = 0.75f
    /**
     * The fractions match themes 7 and 9 exactly, so only the colors and drawables tell the three
     * apart.
     */
    override var button0PercentHeight = 0.07f

    override var buttonSubVerticalBias = 0.92f

    override var titleVerticalBias: Float = 0.65f
    override var titlePercentHeight: Float = 0.1f
    override var titlePercentWidth: Float = 0.85f

    override var priceTextVerticalBias: Float = 0.81f
    override var priceTextWidthPercent: Float = 0.45f

}
