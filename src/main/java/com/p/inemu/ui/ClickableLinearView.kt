/*
 * A LinearLayout made clickable and focusable when constructed, without setting either in XML.
 */
package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ClickableLinearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
    }
}
