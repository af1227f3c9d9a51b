/*
 * Paywall variant that swaps the background and recolors button text, card text, links, dots and
 * check marks; the button drawable, card fill, label and layout stay as in the base theme.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme2(context: Context) : OnboardPaywallTheme(context) {

    override val bg = R.drawable.onboard1_bg2

    override var buttonTextColor = Color.parseColor("#00A2FD")

    override var cardTextColor = Color.parseColor("#1F2B41")

    override var linksColor = Color.parseColor("#00D1FF")

    override var dotsColor = Color.parseColor("#00A2FD")

    override var checkColor = Color.parseColor("#00A2FD")

}
