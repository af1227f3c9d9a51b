/*
 * Serves as the base for onboarding pager pages. It holds the event handler, data, state and theme
 * pushed in by the owner, and calls the matching subclass hook after each data, state or theme
 * change. It tracks whether the pager's animation state counts as shown and calls onShow or onHide
 * only when that changes. canClick combines that flag with the pager's input block, so subclasses
 * can ignore taps while hidden or blocked.
 */
package app.ui.onboard_themed.onboardPages

import android.view.View

import app.ui.onboard_themed.OnboardPaywallTheme

import com.p.inemu.ui_pager.AnimState
import com.p.inemu.ui_pager.Pager
import com.p.inemu.ui_pager.PagerPage

import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.ui.OnboardEvent
import shared.onboardPaywall.ui.OnboardState

internal abstract class OnboardThemed1Page : PagerPage {
    private var eventHandler: ((event: OnboardEvent) -> Unit)? = null
    private var data: OnboardData? = null
    private var state: OnboardState? = null
    private var theme: OnboardPaywallTheme? = null

    protected fun getState(): OnboardState? = state
    protected fun getData(): OnboardData? = data
    protected fun getEventHandler(): ((event: OnboardEvent) -> Unit)? = eventHandler
    protected fun getTheme(): OnboardPaywallTheme? = theme

    fun setState(newState: OnboardState?) {
        state = newState
        onNewState()
    }

    fun setData(newData: OnboardData?) {
        data = newData
        onNewData()
    }

    /**
     * Unlike the other setters, this one calls no subclass hook.
     */
    fun setEventHandler(newEventHandler: ((event: OnboardEvent) -> Unit)?) {
        eventHandler = newEventHandler
    }

    fun setTheme(newTheme: OnboardPaywallTheme) {
        theme = newTheme
        onNewTheme()
    }

    private var pager: Pager? = null
    override fun getPager() = pager
    override fun setPager(pager: Pager?) {
        this.pager = pager
    }

    protected fun canClick(): Boolean {
        // Without a pager, only the shown flag decides.
        return (pager == null || !pager!!.isInputBlock) && showed
    }

    protected var showed = false
    override fun animStateUpdated(newAnimState: AnimState) {
        // showing counts as shown, so clicks are accepted during the show animation. Every other
        // state counts as hidden.
        val nowShowed = newAnimState == AnimState.showing || newAnimState == AnimState.showed
        // Repeated updates with the same visibility do not call the hooks again.
        if (showed != nowShowed) {
            showed = nowShowed
            if (nowShowed) onShow() else onHide()
        }
    }

    // Clears the references directly, without notifying the subclass
    override fun release() {
        data = null
        state = null
        theme = null
        pager = null
        eventHandler = null
    }

    abstract override fun getView(): View?
    protected abstract fun onNewData()
    protected abstract fun onNewState()
    protected abstract fun onNewTheme()
    protected abstract fun onShow()
    protected abstract fun onHide()
}
