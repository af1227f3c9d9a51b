/*
 * Paywall variant that replaces both the background and the button drawable and recolors text,
 * links, dots and checks; card fill, title colors, label and layout fractions are inherited.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme3(context: Context) : OnboardPaywallTheme(context) {

    override val bg = R.drawable.onboard1_bg3
    override var btnBg = R.drawable.green_rect1000

    override var buttonTextColor = Color.parseColor("#ffffff")

    override var cardTextColor = Color.parseColor("#1F2B41")

    override var linksColor = Color.parseColor("#4CD4FF")

    override var dotsColor = Color.parseColor("#7AA7FF")

    override var checkColor = Color.parseColor("#00A3FF")

}
