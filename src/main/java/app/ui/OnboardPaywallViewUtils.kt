/*
 * Tracks whether a paywall or onboarding screen is showing and drives three effects on its views:
 * a delayed fade-in of the close button, a repeating pulse with a sweeping shine on the main
 * button, and a short slide of a features card. Each effect acts only while showing is true, so
 * show() must come before the update calls. closeAnimStarted and buttonShineStarted let those
 * effects start at most once per instance, because hide() does not reset them. The two animators
 * are kept in fields so release() can cancel them.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.p.inemu.ui.gone
import com.p.inemu.ui.visible

import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.data.OnboardViewConfigData
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.data.PaywallViewConfigData

class OnboardPaywallViewUtils(val view: View) {
    var productsCount = 0
    var showing = false
    /**
     * Set once the close timing has been applied; later updateCloseButton calls then return at
     * once.
     */
    var closeAnimStarted = false
    /**
     * Final alpha of the close button: 0.7 by default, or closeCrossTransparency as a percent,
     * e.g. 40 gives 0.4.
     */
    var targetCloseAlpha = 0.7f
    /**
     * Set only when the shine actually starts, so an earlier call with animation off does not
     * block a later one.
     */
    var buttonShineStarted = false
    var animButton: ValueAnimator? = null
    var animShine: ValueAnimator? = null

    fun onStart() {

    }

    fun onResume() {

    }

    fun onStop() {

    }

    fun show() {
        if (showing) {
            return
        }
        showing = true
    }

    fun hide() {
        showing = false
    }

    fun postShow() {

    }

    fun onPause() {

    }

    fun updateCloseButton(paywallData: PaywallData?, closeButton: View) {
        if (!showing) {
            return
        }
        if (closeAnimStarted) {
            return
        }
        if (paywallData == null) {
            return
        }

        val paywallViewData = paywallData.viewConfig ?: return

        val transparency = paywallViewData.closeCrossTransparency 
        if (transparency != null) {
            targetCloseAlpha = paywallViewData.closeCrossTransparency!! / 100f
        }

        closeButton.alpha = targetCloseAlpha

        // A null time shows the button at target alpha now and leaves closeAnimStarted false, so
        // later calls apply it again.
        val showSec = paywallViewData.closeCrossTimeSec ?: return
        closeAnimStarted = true

        // A zero or negative time sets the flag but keeps the button at target alpha with no fade.
        if (paywallViewData.closeCrossTimeSec!! <= 0) {
            return
        }
        // Otherwise the button starts invisible and fades in, e.g. 5 s gives a 5000 ms fade to
        // 0.7.
        closeButton.alpha = 0f
        closeButton.clearAnimation()
        closeButton.animate().alpha(targetCloseAlpha).setDuration(paywallViewData.closeCrossTimeSec!! * 1000L).start()
    }

    fun updateButtonShine(paywallData: PaywallData?, button: View, shine: ImageView) {
        val paywallViewConfigData: PaywallViewConfigData? = paywallData?.viewConfig
        
        // The paywall overload passes its configured period, defaulting to 3 s; the onboarding
        // overload always uses the default.
        updateButtonShine(paywallViewConfigData != null && paywallViewConfigData.buttonAnimate, paywallViewConfigData?.buttonAnimateColor, button, shine, paywallViewConfigData?.buttonAnimateTimeSec ?: 3)
    }

    fun updateButtonShine(onboardData: OnboardData?, button: View, shine: ImageView) {
        val onboardViewConfigData: OnboardViewConfigData? = onboardData?.viewConfig
        
        updateButtonShine(onboardViewConfigData != null && onboardViewConfigData.buttonAnimate, onboardViewConfigData?.buttonAnimateColor, button, shine)
    }

    fun updateButtonShine(animate: Boolean, color: Int?, button: View, shine: ImageView, timeSec: Int = 3) {
        if (!showing) {
            return
        }
        if (buttonShineStarted) {
            return
        }
        // The shine is hidden first, so a call with animate false leaves it gone.
        shine.gone()
        if (!animate) {
            return
        }
        buttonShineStarted = true

        shine.visible()

        if (color != null) {
            shine.setColorFilter(color)
        }

        val scaleDiff = 0.2f

        animButton?.cancel()
        // Keyframes are evenly spaced, so the button stays full size for 10 of 14 steps, then
        // shrinks to 0.8 (1 − 1 × 0.2), rebounds to 0.94, shrinks to 0.8 again and returns to 1.
        animButton = ValueAnimator.ofFloat(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f, 0.3f, 1f, 0f).apply {
            addUpdateListener { value ->
                val percent = (value.animatedValue as Float)
                button.scaleX = 1f - (percent) * scaleDiff
                button.scaleY = button.scaleX
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = timeSec * 1000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        animShine?.cancel()
        // The shine sweeps from one shine-width left of the button to its right edge during the
        // first quarter of each cycle, then holds there. Its period is 1.34 times the pulse, e.g.
        // 4020 ms against 3000 ms, so the two drift in and out of phase.
        animShine = ValueAnimator.ofFloat(0f, 1f, 1f, 1f, 1f).apply {
            addUpdateListener { value ->
                val from = -shine.width.toFloat()
                val distance = button.width.toFloat() + shine.width
                val percent = (value.animatedValue as Float)
                shine.translationX = from + distance * percent
                button.scaleY = button.scaleX
            }
            interpolator = LinearInterpolator()
            duration = (timeSec * 1000f * 1.34f).toLong()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /**
     * Clips the blur to its outline and slides the features view from 0.1 px back to 0 over one
     * second.
     */
    fun featuresCardBlur(blur: View, features: View) {
        if (!showing) {
            return
        }
        blur.clipToOutline = true

        features.translationX = 0.1f
        features.clearAnimation()
        features.animate().translationX(0f).setDuration(1000L)
    }

    /**
     * Flags are not reset, so the shine cannot start again on this instance after release.
     */
    fun release() {
        animButton?.cancel()
        animButton = null
        animShine?.cancel()
        animShine = null
    }
}
