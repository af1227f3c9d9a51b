/*
 * Supplies the default look of a themed onboarding paywall: background and button drawables,
 * colors, the button label and layout fractions. Every member is open, so each subclass overrides
 * only what differs and inherits the rest.
 */
package app.ui.onboard_themed

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.R

open class OnboardPaywallTheme(context: Context) {

    @DrawableRes
    open val bg = R.drawable.onboard1_bg1

    @DrawableRes
    open var btnBg = R.drawable.rect1000

    @ColorInt
    open var buttonColor = Color.parseColor("#ffffff")

    @ColorInt
    open var buttonTextColor = Color.parseColor("#501455")

    @ColorInt
    open var cardColor = Color.parseColor("#ffffff")

    @ColorInt
    open var cardTextColor = Color.parseColor("#501455")

    @ColorInt
    open var linksColor = Color.parseColor("#8B0B60")

    @ColorInt
    open var dotsColor = Color.parseColor("#110043")

    @ColorInt
    open var checkColor = Color.parseColor("#E753E1")

    @ColorInt
    open var freeTrialTextColor: Int = Color.parseColor("#FFFFFF")

    /**
     * Color.parseColor reads eight-digit strings as alpha followed by red, green and blue, so this
     * value and closeColor are translucent white.
     */
    @ColorInt
    open var nextToLinkTextColor: Int = Color.parseColor("#85FFFFFF")

    @ColorInt
    open var titleColor: Int = Color.parseColor("#ffffff")

    @ColorInt
    open var closeColor: Int = Color.parseColor("#20ffffff")

    /**
     * Resolved once from the constructor's context when the theme is built; the context itself is
     * not stored as a property.
     */
    open var buttonText: String =  context.getString(R.string.t_continue)

    /**
     * Biases and percents are fractions of the parent view
     */
    open var titleVerticalBias: Float = 0.07f
    /**
     * For a parent 2000 px tall, 0.15 gives a title area 300 px high.
     */
    open var titlePercentHeight: Float = 0.15f
    open var titlePercentWidth: Float = 0.9f
    open var button0PercentHeight: Float = 0.1f
    open var button0VerticalBias: Float = 0.7f
    open var buttonSubVerticalBias: Float = 0.9f

    open var priceTextVerticalBias: Float = 0.765f
    open var priceTextWidthPercent: Float = 0.7f

}
