/*
 * Builds the first onboarding page, a consent screen. Continue records terms consent and then
 * sends Continue, and the subtitle's links open privacy or terms. Views are inflated once into a
 * FrameLayout. Data and theme changes reapply the view config's texts and colours through a posted
 * update. Show and hide are delegated to OnboardPaywallViewUtils, and each show also updates the
 * button shine from the current data.
 */
package app.ui.onboard_themed.onboardPages

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.databinding.OnboardThemedPage0Binding
import app.ui.OnboardPaywallViewUtils

import com.p.inemu.ui.onClick

import shared.AppUtils
import shared.onboardPaywall.ui.OnboardEvent

internal class OnboardThemed1Page0Accept(
    context: Context,
) :
    OnboardThemed1Page() {
    private val view = FrameLayout(context)
    private val binding =
        OnboardThemedPage0Binding.inflate(LayoutInflater.from(context), view, true)

    init {
        // Terms consent is stored before Continue goes out, so it is in place before the page
        // advances; neither happens while clicks are blocked.
        binding.buttonContinue.onClick {
            if (canClick()) {
                (context as? Activity)?.let { AppUtils.consentTerms(it, true) }
                getEventHandler()?.invoke(OnboardEvent.Continue)
            }
        }
        // Link index 0 opens privacy and index 1 opens terms; any other index does nothing.
        binding.subtitle.setOnLinkClickAction { i ->
            if(canClick()){
                if (i == 0) AppUtils.privacy(context)
                if (i == 1) AppUtils.terms(context)
            }
        }
    }

    private val onboardPaywallViewUtils = OnboardPaywallViewUtils(view)

    override fun onShow() {
        onboardPaywallViewUtils.show()
        onboardPaywallViewUtils.updateButtonShine(
            getData(),
            binding.buttonContinue,
            binding.buttonShine
        )
    }

    override fun onHide() {
        onboardPaywallViewUtils.hide()
    }

    override fun onNewData() {
        updateViewsFromConfig()
    }

    /**
     * State changes need no view update on this page.
     */
    override fun onNewState() {
    }

    override fun onNewTheme() {
        binding.setTheme(getTheme())
        updateViewsFromConfig()
    }

    private fun updateViewsFromConfig() {
        // Posting runs the update from the view's message queue rather than inside the setter
        // call.
        view.post {
            var appearanceUpdated = false
            getData()?.viewConfig?.let { config ->
                config.titles?.getOrNull(0)?.let { binding.title.text = it }
                config.subtitles?.getOrNull(0)?.let {
                    binding.subtitle.text = it
                    // Called after each new subtitle text so its spans follow that text.
                    binding.subtitle.updateSpans()
                }
                config.buttonAcceptText?.let { binding.buttonContinueText.text = it }
                config.buttonColor?.let {
                    // Colours are written into the theme object and reach the views only through
                    // setTheme below. With no theme set, they are dropped.
                    getTheme()?.buttonColor = it
                    appearanceUpdated = true
                }

                config.buttonTextColor?.let {
                    getTheme()?.buttonTextColor = it
                    appearanceUpdated = true
                }
            }

            // The theme is rebound only when a colour changed. For example, a config carrying only
            // titles leaves the theme binding untouched.
            if (appearanceUpdated) {
                binding.setTheme(getTheme())
            }
        }

    }

    override fun getView(): FrameLayout {
        return view
    }

    override fun release() {
        // super clears the page references first, then the view utilities are released.
        super.release()
        onboardPaywallViewUtils.release()
    }
}
