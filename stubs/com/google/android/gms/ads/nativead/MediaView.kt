// Stand-in for Google Mobile Ads (not served): the media area of a native ad in native_ad_layout_ext; a plain frame.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
