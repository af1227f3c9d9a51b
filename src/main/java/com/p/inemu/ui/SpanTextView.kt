package com.p.inemu.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text whose parts written in square brackets ("Read our [Privacy Policy] and [Terms]") are
 * links, numbered in order from 0; the brackets are not shown. updateSpans() rebuilds the links
 * from the span text (setSpanText) or else from the text set last.
 */
open class SpanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var source: String? = null
    private var sourcePending = false
    private var shown: String? = null
    private var spanColor: Int? = null
    private var onLinkClickAction: ((Int) -> Unit)? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        updateSpans()
    }

    fun setSpanText(text: String) {
        source = text
        sourcePending = true
    }

    fun setSpanColor(color: Int) {
        spanColor = color
    }

    fun setOnLinkClickAction(action: (Int) -> Unit) {
        onLinkClickAction = action
    }

    fun updateSpans() {
        // Text set from outside since the last build becomes the new source.
        if (!sourcePending && text.toString() != shown) source = text.toString()
        sourcePending = false
        val src = source ?: ""
        val builder = SpannableStringBuilder()
        var index = 0
        var pos = 0
        while (pos < src.length) {
            val open = src.indexOf('[', pos)
            val close = if (open == -1) -1 else src.indexOf(']', open + 1)
            if (open == -1 || close == -1) {
                builder.append(src, pos, src.length)
                break
            }
            builder.append(src, pos, open)
            val start = builder.length
            builder.append(src, open + 1, close)
            builder.setSpan(LinkSpan(index++), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pos = close + 1
        }
        shown = builder.toString()
        text = builder
    }

    private inner class LinkSpan(val index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            onLinkClickAction?.invoke(index)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            spanColor?.let { ds.color = it }
        }
    }
}
