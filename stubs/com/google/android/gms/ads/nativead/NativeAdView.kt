// Stand-in for Google Mobile Ads (not served): the container of a native ad in native_ad_layout(_ext); a plain frame.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
