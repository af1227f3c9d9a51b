/*
 * A themed onboarding screen that sets itself up only when it is created inside an Activity that
 * is not finishing or destroyed. In that case it inflates its binding, builds a Pager with a
 * smooth animator and four page wrappers, wires the close button, and observes the owner's
 * lifecycle. Each wrapper builds its page through addOnboardPage, which pushes in the current
 * theme, state, data and handler and records the page, so that later setState, setData and
 * setEventHandler calls reach it. setState may swap the theme from an integer in state.other, then
 * posts a jump to state.page.
 */
package app.ui.onboard_themed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.databinding.OnboardThemedBinding
import app.ui.onboard_themed.onboardPages.OnboardThemed1Page
import app.ui.onboard_themed.onboardPages.OnboardThemed1Page0Accept
import app.ui.onboard_themed.onboardPages.OnboardThemed1Page1
import app.ui.onboard_themed.onboardPages.OnboardThemed1Page2
import app.ui.onboard_themed.onboardPages.OnboardThemed1Page3

import com.p.inemu.ui.gone
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFG
import com.p.inemu.ui.setStatusBarLightFG
import com.p.inemu.ui.setVisible
import com.p.inemu.ui_pager.Pager
import com.p.inemu.ui_pager.PagerListener
import com.p.inemu.ui_pager.PagerPageWrapper
import com.p.inemu.ui_pager.SmoothPagerAnimator

import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.ui.OnboardEvent
import shared.onboardPaywall.ui.OnboardState

class OnboardThemed1View(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    var theme: OnboardPaywallTheme = OnboardPaywallTheme(context)

    val binding = OnboardThemedBinding.inflate(LayoutInflater.from(context), this, true)

    private var eventHandler: ((OnboardEvent) -> Unit)? = null

    private var state: OnboardState = OnboardState()

    /**
     * Starts at -1, so the close button stays hidden until a page index in 1..3 is recorded.
     */
    var currentPage = -1

    var pager: Pager? = null
        private set

    private val onboardPages: MutableList<OnboardThemed1Page> = mutableListOf()

    private var data: OnboardData? = null

    val view: OnboardThemed1View get() = this

    init {
        val act = context as? Activity
        // If this check fails, all setup is skipped: the pager stays null and no pages are added.
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            setNavBarLightFG(act, true)
            setStatusBarLightFG(act, true)

            binding.setTheme(theme)

            pager = Pager().also { p ->
                p.setAnimator(
                    SmoothPagerAnimator().also {
                        // Hides in 200 ms and shows over 700 ms after a 150 ms delay, with input
                        // blocked for 200 ms.
                        it.setTranslationXY(false)

                        it.setHideDurationMs(200)
                        it.setShowDurationMs(700)
                        it.setShowDelayMs(150)

                        it.setInputBlockDurationMs(200)
                    }
                )

                p.addListener(object : PagerListener {
                    override fun onToPage(page: Int) {
                        // Posting defers the visibility check to a later pass, after toPage has
                        // had a chance to record currentPage.
                        post {
                            updateCloseVisible()
                        }
                    }

                    override fun onEnd() {
                        // Reaching the end of the pager raises the same event as the close button.
                        eventHandler?.invoke(OnboardEvent.SkipOnboard)
                    }
                })
            }

            // List order is the page index: 0 is the accept page and 1 to 3 follow, which the
            // 1..<4 range in updateCloseVisible relies on.
            mutableListOf(
                PagerPageWrapper(context) {
                    addOnboardPage(OnboardThemed1Page0Accept(context))
                },

                PagerPageWrapper(context) {
                    addOnboardPage(OnboardThemed1Page1(context))
                },

                PagerPageWrapper(context) {
                    addOnboardPage(OnboardThemed1Page2(context))
                },

                PagerPageWrapper(context) {
                    addOnboardPage(OnboardThemed1Page3(context))
                },
            ).forEach { pageWrapper ->
                pageWrapper.gone()

                pager?.addPage(pageWrapper)

                binding.pages.addView(pageWrapper)
            }

            binding.buttonClose.onClick {
                eventHandler?.invoke(OnboardEvent.SkipOnboard)
            }

            updateViewsFromConfig()

            val owner = context as? LifecycleOwner
            owner?.lifecycle?.addObserver(this)

            // Runs once more after posting, so the colors are applied again later.
            post {
                // updates colors
                binding.setTheme(theme)
            }
        }
    }

    fun setEventHandler(newEventHandler: (OnboardEvent) -> Unit) {
        eventHandler = newEventHandler

        // Pages that are built later get the handler through updatePage.
        onboardPages.forEach {
            it.setEventHandler(eventHandler)
        }
    }

    fun setState(newState: OnboardState) {
        state = newState

        state.other?.let {
            // A missing key falls back to 1, the base theme, and an unmatched value such as 12
            // keeps the current theme.
            theme = when (it.getInt("theme", 1)) {
                1 -> OnboardPaywallTheme(context)
                2 -> OnboardPaywallTheme2(context)
                3 -> OnboardPaywallTheme3(context)
                4 -> OnboardPaywallTheme4(context)
                5 -> OnboardPaywallTheme5(context)
                6 -> OnboardPaywallTheme6(context)
                7 -> OnboardPaywallTheme7(context)
                8 -> OnboardPaywallTheme8(context)
                9 -> OnboardPaywallTheme9(context)
                else -> theme
            }

            // The binding is re-themed only when other is present, but the pages below always
            // receive the theme.
            binding.setTheme(theme)
        }

        onboardPages.forEach {
            it.setTheme(theme)
            it.setState(state)
        }

        post {
            // Passing true asks the pager to ignore any transition that is already running.
            toPage(state.page, true)
        }
    }

    fun setData(newData: OnboardData?) {
        data = newData

        onboardPages.forEach {
            it.setData(data)
        }

        post {
            updateViewsFromConfig()
        }
    }

    fun toPage(page: Int, ignoreCurrentTransition: Boolean = false) {
        // With a null pager the comparison is null != false, which is true, so currentPage is
        // still updated.
        if (pager?.tryToPage(page, ignoreCurrentTransition) != false) {
            currentPage = page
        }
    }

    /**
     * Returns its argument unchanged for the wrapper lambda and tracks only OnboardThemed1Page
     * instances.
     */
    private fun <T> addOnboardPage(page: T): T {
        if (page is OnboardThemed1Page) {
            updatePage(page)
            onboardPages.add(page)
        }

        return page
    }

    internal fun updatePage(page: OnboardThemed1Page) {
        page.setTheme(theme)
        page.setState(state)
        page.setData(data)
        page.setEventHandler(eventHandler)
    }

    fun updateViewsFromConfig() {
        updateCloseVisible()

        data?.viewConfig?.let { viewConfig ->
            viewConfig.closeCrossTransparency?.let {
                // The value is a percentage, so 40 gives an alpha of 0.4.
                binding.buttonClose.alpha = it / 100f
            }
        }
    }

    fun updateCloseVisible() {
        // A missing config, or a null closeVisible, counts as visible. Page 0 and the initial -1
        // always hide the button.
        val visible = (currentPage in 1..<4) && data?.viewConfig?.closeVisible != false

        binding.buttonClose.setVisible(visible)
    }

    fun release() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        data = null

        pager?.release(true)

        onboardPages.clear()

        eventHandler = null
    }

    /**
     * Releasing on destroy drops the data, the page list and the handler.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }
}
