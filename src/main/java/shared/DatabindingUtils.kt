/*
 * Data binding adapters that let layout expressions set fonts, tints, backgrounds, text, span and
 * paywall colors, and ConstraintLayout bias and percent sizes on views.
 */
package shared

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.p.inemu.ui.SpanTextView
import shared.onboardPaywall.ui.PaywallProductView

@BindingAdapter("android:fontFamily")
fun TextView.fontFamily(res: Int) {
    // getFont exists only from API 26. Below that the typeface is left unchanged, and a failed
    // lookup is logged rather than thrown.
    try {
        if (Build.VERSION.SDK_INT >= 26) this.typeface = context.resources.getFont(res)
    } catch (e: Exception) {
        Log.e("android:fontFamily", e.message.toString())
        e.printStackTrace()
    }
}

@BindingAdapter("tint")
fun ImageView._setImageTint(color: Int) {
    setColorFilter(color)
}

@BindingAdapter("android:background")
fun View._setBackgroundRes(res: Int) {
    setBackgroundResource(res)
}

@BindingAdapter("android:text")
fun TextView._setText(text: String) {
    setText(text)
}

@BindingAdapter("spanColor")
fun SpanTextView._setSpanColor(color: Int) {
    setSpanColor(color)
    updateSpans()
}

@BindingAdapter("ppv_buttonColor")
fun PaywallProductView._setButtonColor(color:Int) {
    setButtonColor(color)
}

@BindingAdapter("ppv_checkColor")
fun PaywallProductView._setCheckColor(color:Int) {
    setCheckColor(color)
}

@BindingAdapter("ppv_textColor")
fun PaywallProductView._setTextColor(color:Int) {
    setTextColor(color)
}

@BindingAdapter("layout_constraintVertical_bias")
fun View._setVerticalBias(bias:Float) {
    // Applies only when the direct parent is a ConstraintLayout. The layout's current constraints
    // are cloned, this view's entry is changed by its id, and the set is applied back, which
    // leaves the other views as they were.
    val c = (parent as? ConstraintLayout) ?: return
    val set = ConstraintSet()
    set.clone(c)
    set.setVerticalBias(id, bias)
    set.applyTo(c)
}

@BindingAdapter("layout_constraintHeight_percent")
fun View._setHeightPercent(heightPercent:Float) {
    // Takes the same clone, edit and apply path as the bias adapter, with a fraction of the
    // parent's height, e.g. 0.5 for half.
    val c = (parent as? ConstraintLayout) ?: return
    val set = ConstraintSet()
    set.clone(c)
    set.constrainPercentHeight(id, heightPercent)
    set.applyTo(c)
}

@BindingAdapter("layout_constraintWidth_percent")
fun View._setWidthPercent(widthPercent:Float) {
    // As with the height adapter, but sets the width fraction.
    val c = (parent as? ConstraintLayout) ?: return
    val set = ConstraintSet()
    set.clone(c)
    set.constrainPercentWidth(id, widthPercent)
    set.applyTo(c)
}
