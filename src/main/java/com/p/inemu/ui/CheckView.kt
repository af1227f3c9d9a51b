package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A check mark container: its content shows when checked and hides when not. */
open class CheckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isChecked = false
        private set

    fun setCheck(check: Boolean, animate: Boolean) {
        isChecked = check
        val target = if (check) 1f else 0f
        animate().cancel()
        if (animate) animate().alpha(target).setDuration(200).start() else alpha = target
    }
}
