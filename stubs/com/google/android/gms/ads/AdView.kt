// Stand-in for Google Mobile Ads (not served): a banner view. loadAd succeeds at once with nothing to fetch; the
// view then takes the banner's size and shows a plain grey area where the ad would be.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    private var adSize: AdSize? = null
    private var isLoaded = false

    fun setAdSize(size: AdSize) {
        adSize = size
        requestLayout()
    }

    fun loadAd(request: AdRequest) {
        isLoaded = true
        setBackgroundColor(Color.LTGRAY)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize
        if (!isLoaded || size == null) {
            setMeasuredDimension(0, 0)
            return
        }
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            View.resolveSize((size.width * density).toInt(), widthMeasureSpec),
            View.resolveSize((size.height * density).toInt(), heightMeasureSpec)
        )
    }
}
