/*
 * Owns a page's FrameLayout, which subclasses inflate into, and keeps the views they pass to
 * setViews. Show and hide go to OnboardPaywallViewUtils, and a Continue click sends
 * OnboardEvent.Continue when canClick allows. New data or a new theme refreshes texts and colors
 * from the view config. Until setViews runs, the stored views are null and these updates skip
 * them.
 */
package app.ui.onboard_themed.onboardPages

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ui.OnboardPaywallViewUtils
import app.ui.onboard_themed.OnboardPaywallTheme

import com.p.inemu.ui.onClick

import shared.onboardPaywall.ui.OnboardEvent

/**
 * An onboarding page with a title, a subtitle and a Continue button (pages 1 to 3). Its texts are
 * the config's entries at the page's index.
 */
internal abstract class OnboardThemed1PageContinue(context: Context, private val pageIndex: Int) :
    OnboardThemed1Page() {
    protected val pageView = FrameLayout(context)

    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var buttonContinueText: TextView? = null
    private var buttonContinue: View? = null
    private var buttonShine: ImageView? = null
    private var applyTheme: ((OnboardPaywallTheme?) -> Unit)? = null

    private val onboardPaywallViewUtils = OnboardPaywallViewUtils(pageView)

    /** Called by the subclass once its binding is inflated. */
    protected fun setViews(
        title: TextView,
        subtitle: TextView,
        buttonContinue: View,
        buttonContinueText: TextView,
        buttonShine: ImageView,
        applyTheme: (OnboardPaywallTheme?) -> Unit,
    ) {
        this.title = title
        this.subtitle = subtitle
        this.buttonContinue = buttonContinue
        this.buttonContinueText = buttonContinueText
        this.buttonShine = buttonShine
        this.applyTheme = applyTheme
        buttonContinue.onClick {
            if (canClick()) getEventHandler()?.invoke(OnboardEvent.Continue)
        }
    }

    override fun onShow() {
        onboardPaywallViewUtils.show()
        val button = buttonContinue ?: return
        val shine = buttonShine ?: return
        // The shine updates only once both the button and shine views are set.
        onboardPaywallViewUtils.updateButtonShine(getData(), button, shine)
    }

    override fun onHide() {
        onboardPaywallViewUtils.hide()
    }

    override fun onNewData() {
        updateViewsFromConfig()
    }

    override fun onNewState() {
    }

    /**
     * The theme is applied first; config colors may then override parts of it and apply it again.
     */
    override fun onNewTheme() {
        applyTheme?.invoke(getTheme())
        updateViewsFromConfig()
    }

    private fun updateViewsFromConfig() {
        // Posted, so it runs later on the view's message queue and reads getData and getTheme at
        // that time, not at the call.
        pageView.post {
            var appearanceUpdated = false
            getData()?.viewConfig?.let { config ->
                config.titles?.getOrNull(pageIndex)?.let { title?.text = it }
                config.subtitles?.getOrNull(pageIndex)?.let { subtitle?.text = it }
                config.buttonText?.let { buttonContinueText?.text = it }
                config.buttonColor?.let {
                    // Written into the theme object itself, so the color stays changed for later
                    // getTheme readers.
                    getTheme()?.buttonColor = it
                    appearanceUpdated = true
                }
                config.buttonTextColor?.let {
                    getTheme()?.buttonTextColor = it
                    appearanceUpdated = true
                }
            }
            // Runs once after both colors are read, and only if at least one was present.
            if (appearanceUpdated) applyTheme?.invoke(getTheme())
        }
    }

    override fun getView(): FrameLayout = pageView

    override fun release() {
        super.release()
        onboardPaywallViewUtils.release()
    }
}
