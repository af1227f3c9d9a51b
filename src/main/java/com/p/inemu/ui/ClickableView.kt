/*
 * A FrameLayout made clickable and focusable when constructed, without setting either in XML.
 */
package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ClickableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
    }
}
