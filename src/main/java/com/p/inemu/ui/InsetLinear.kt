/*
 * A LinearLayout padded by system-bar and cutout insets through padBySystemBars, added to its own
 * padding.
 */
package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class InsetLinear @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        padBySystemBars()
    }
}
