/*
 * Styles the paywall with a blue button drawable in place of the gradient used by themes 7 and 8.
 * Of the three themes, it is the only one that also overrides linksColor and titleColor. Its card
 * fill and layout fractions match the other two.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme9(context: Context) : OnboardPaywallTheme(context) {

    ///////////////////////////////////////////// Resources /////////////////////////////////

    override val bg: Int = R.drawable.paywall_bg9


    ///////////////////////////////////////////// Colors ////////////////////////////////////

    override var btnBg: Int = R.drawable.blue_rect1000
    override var buttonTextColor: Int = Color.parseColor("#ffffff")

    override var cardTextColor: Int = Color.parseColor("#FFFFFF")
    /**
     * The alpha 0x30 gives a white card fill at 48 of 255, about 19% opacity.
     */
    override var cardColor: Int = Color.parseColor("#30FFFFFF")
    override var linksColor: Int = Color.parseColor("#9594CD")
    override var checkColor: Int = Color.parseColor("#EFE685")
    override var freeTrialTextColor: Int = Color.parseColor("#505050")
    /**
     * Free-trial text and the text next to the links share this same gray, 0x50 in each channel.
     */
    override var nextToLinkTextColor: Int = Color.parseColor("#505050")
    /**
     * The title and check mark use two close pale yellows, which differ from the white card text.
     */
    override var titleColor: Int = Color.parseColor("#EFE8A1")

    override var closeColor: Int = Color.parseColor("#656565")



    ///////////////////////////////////////////// Views /////////////////////////////////////

    override var button0PercentHeight = 0.07f
    /**
     * Only the order of these two declarations differs from the other themes. Their values are the
     * same.
     */
    override var button0VerticalBias = 0.75f

    override var buttonSubVerticalBias = 0.92f

    override var titleVerticalBias: Float = 0.65f
    override var titlePercentHeight: Float = 0.1f
    override var titlePercentWidth: Float = 0.85f

    override var priceTextVerticalBias: Float = 0.81f
    override var priceTextWidthPercent: Float = 0.45f

}
