/*
 * A FrameLayout that holds the banner view returned by Ads. It creates the banner during
 * construction and tries once more after 4000 ms if loading was not yet permitted. It switches
 * between visible and gone whenever Ads reports a change in enabled state. It unregisters from Ads
 * when the hosting LifecycleOwner is destroyed.
 */
package shared.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.p.inemu.ui.gone
import com.p.inemu.ui.visible

class BannerView : FrameLayout {
    var view: View? = null
    constructor(context: Context) : super(context) {
        tryCreate()
        // There is only one delayed retry; enabling ads later makes this view visible but does not
        // create a banner.
        if (view == null) postDelayed({ tryCreate() }, 4000)
        Ads.addListener(adsListener)
        ((context as? LifecycleOwner)?.lifecycle)?.addObserver(activityLifecycleListener)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        tryCreate()
        if (view == null) postDelayed({ tryCreate() }, 4000)
        Ads.addListener(adsListener)
        ((context as? LifecycleOwner)?.lifecycle)?.addObserver(activityLifecycleListener)
    }

    private fun tryCreate() {
        // Because of the null check, a second call after success does not add another child.
        if (view == null && Ads.isCanLoad()) {
            view = Ads.getBannerView(context)
            if (view != null) {
                addView(view)
            }
        }
    }

    private fun release() {
        Ads.removeListener(adsListener)
    }

    private val activityLifecycleListener = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            release()
        }
    }
    private val adsListener = object : AdsListener {
        override fun onAdsStateChanged(isEnabled: Boolean) {
            if (isEnabled) {
                visible()
            } else {
                gone()
            }
        }
    }
}
