/*
 * A ConstraintLayout made clickable and focusable when constructed, so it takes touches and focus
 * without setting either in XML.
 */
package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class ClickableConstraintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
    }
}
