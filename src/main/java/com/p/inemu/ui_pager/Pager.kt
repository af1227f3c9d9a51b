package com.p.inemu.ui_pager

import android.os.SystemClock
import android.view.View

/**
 * Shows one of its pages at a time, animating between them. The page wrappers are views the caller
 * puts into its container; the pager only switches them.
 */
class Pager {
    private val pages = mutableListOf<PagerPageWrapper>()
    private val listeners = mutableListOf<PagerListener>()
    private var animator = SmoothPagerAnimator()
    private var inputBlockUntil = 0L
    private var released = false

    var currentPage = -1
        private set

    /** True while a page change is running and input should wait. */
    val isInputBlock: Boolean get() = SystemClock.uptimeMillis() < inputBlockUntil

    fun setAnimator(newAnimator: SmoothPagerAnimator) {
        animator = newAnimator
    }

    fun addListener(listener: PagerListener) {
        listeners.add(listener)
    }

    fun addPage(page: PagerPageWrapper) {
        pages.add(page)
    }

    val pagesCount get() = pages.size

    /**
     * Goes to page; false when it can't: released, a negative page, the page already shown, or a
     * change still running (unless ignoreCurrentTransition). Asking for the page after the last one
     * ends the pager (onEnd) and returns false.
     */
    fun tryToPage(page: Int, ignoreCurrentTransition: Boolean): Boolean {
        if (released || page < 0 || page == currentPage) return false
        if (!ignoreCurrentTransition && isInputBlock) return false
        if (page >= pages.size) {
            listeners.toList().forEach { it.onEnd() }
            return false
        }
        val forward = page > currentPage
        pages.getOrNull(currentPage)?.let { old ->
            old.animState = AnimState.hiding
            animator.hide(old, forward) {
                if (old.animState == AnimState.hiding) {
                    old.visibility = View.GONE
                    old.animState = AnimState.hidden
                }
            }
        }
        val new = pages[page]
        new.getOrCreatePage(this)
        new.animState = AnimState.showing
        animator.show(new, forward) {
            if (new.animState == AnimState.showing) new.animState = AnimState.showed
        }
        currentPage = page
        inputBlockUntil = SystemClock.uptimeMillis() + animator.inputBlockDurationMs
        listeners.toList().forEach { it.onToPage(page) }
        return true
    }

    /** Stops the pager; with releasePages the pages made so far are released too. */
    fun release(releasePages: Boolean) {
        released = true
        pages.forEach {
            it.animate().cancel()
            if (releasePages) it.releasePage()
        }
        pages.clear()
        listeners.clear()
    }
}
