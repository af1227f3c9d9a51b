package com.p.inemu.ui_pager

import android.view.View

/**
 * Fades the old page out and, after the show delay, the new page in; with translation on, pages
 * also slide (forward: the new page comes from the right, the old one leaves to the left).
 */
class SmoothPagerAnimator {
    private var translation = true
    private var hideDurationMs = 300L
    private var showDurationMs = 300L
    private var showDelayMs = 0L
    var inputBlockDurationMs = 300L
        private set

    fun setTranslationXY(enabled: Boolean) {
        translation = enabled
    }

    fun setHideDurationMs(ms: Long) {
        hideDurationMs = ms
    }

    fun setShowDurationMs(ms: Long) {
        showDurationMs = ms
    }

    fun setShowDelayMs(ms: Long) {
        showDelayMs = ms
    }

    fun setInputBlockDurationMs(ms: Long) {
        inputBlockDurationMs = ms
    }

    private fun shift(view: View) = (if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels) * 0.3f

    internal fun hide(view: View, forward: Boolean, onEnd: () -> Unit) {
        view.animate().cancel()
        val a = view.animate().alpha(0f).setStartDelay(0).setDuration(hideDurationMs)
        if (translation) a.translationX(if (forward) -shift(view) else shift(view))
        a.withEndAction(onEnd).start()
    }

    internal fun show(view: View, forward: Boolean, onEnd: () -> Unit) {
        view.animate().cancel()
        view.alpha = 0f
        view.translationX = if (translation) (if (forward) shift(view) else -shift(view)) else 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).translationX(0f).setStartDelay(showDelayMs).setDuration(showDurationMs)
            .withEndAction(onEnd).start()
    }
}
