/*
 * A plain AppCompatTextView subclass with no behaviour of its own, inflatable from layouts.
 */
package com.p.inemu.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class AutoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
