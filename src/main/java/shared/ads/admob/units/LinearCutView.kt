package shared.ads.admob.units

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The cut over a native ad's rating bar (native_ad_layout, native_ad_layout_ext).
 */
class LinearCutView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
