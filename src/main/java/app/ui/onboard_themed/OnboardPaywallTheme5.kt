/*
 * Paywall variant with its own background and button drawable plus new colors for button text,
 * card text, links, dots and checks; card fill, title colors, label and layout fractions are
 * inherited.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import app.R

class OnboardPaywallTheme5(context: Context) : OnboardPaywallTheme(context) {

    override val bg = R.drawable.onboard1_bg5
    override var btnBg = R.drawable.green2_rect1000

    override var buttonTextColor = Color.parseColor("#ffffff")

    override var cardTextColor = Color.parseColor("#0F2E53")

    override var linksColor = Color.parseColor("#7FAAFF")

    override var dotsColor = Color.parseColor("#335F81")

    override var checkColor = Color.parseColor("#25D215")

}
