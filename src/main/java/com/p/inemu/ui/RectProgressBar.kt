/*
 * progress stores a clamped target and runs a ValueAnimator from shownProgress to it, while onDraw
 * draws only shownProgress. setProgressImmediate jumps without animating.
 */
package com.p.inemu.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A bar filled from the left by progress (0..1). Setting progress animates to it over the smooth
 * duration; the fill colour is android:color, else the theme's colorAccent.
 */
open class RectProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var smoothDuration = 300L
    private var animator: ValueAnimator? = null

    /** The progress drawn now. */
    var shownProgress = 0f
        private set

    private var targetProgress = 0f

    var progress: Float
        get() = targetProgress
        set(value) {
            // Out-of-range values are clamped: 1.5 becomes 1 and -0.2 becomes 0.
            targetProgress = value.coerceIn(0f, 1f)
            animator?.cancel()
            // Starts from the value drawn now, so a new target set mid-animation continues without
            // a jump.
            animator = ValueAnimator.ofFloat(shownProgress, targetProgress).apply {
                duration = smoothDuration
                interpolator = LinearInterpolator()
                addUpdateListener {
                    shownProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.color))
        val tv = TypedValue()
        // The fixed colour is used only when the theme has no colorAccent.
        val accent = if (context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)) tv.data else 0xFF3F51B5.toInt()
        // Index 0 is android.R.attr.color, the only attribute requested.
        paint.color = a.getColor(0, accent)
        a.recycle()
    }

    /**
     * Applies from the next progress set; a running animation keeps its duration.
     */
    fun setSmoothDuration(durationMs: Long) {
        smoothDuration = durationMs
    }

    fun setProgressImmediate(value: Float) {
        // Cancelled first so a running animation cannot overwrite the value set here.
        animator?.cancel()
        animator = null
        targetProgress = value.coerceIn(0f, 1f)
        shownProgress = targetProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With width 200 and shownProgress 0.25, the fill covers x 0 to 50 over the full height.
        canvas.drawRect(0f, 0f, width * shownProgress, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        // The animator is stopped when the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
