/*
 * A single language row with a name, an optional flag image and a check control. A click on its
 * clickable area checks the row and notifies the owner through onChecked.
 */
package com.p.inemu.translates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.p.inemu.translates_language.databinding.TranslatesSelectLanguageItemBinding

class ViewSelectLanguageItem : FrameLayout {
    var onChecked: (() -> Unit)? = null
    val binding = TranslatesSelectLanguageItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int) : super(
        context,
        attributeSet,
        styleAttr,
    )

    constructor(context: Context, attributeSet: AttributeSet, styleAttr: Int, styleRes: Int) : super(
        context,
        attributeSet,
        styleAttr,
        styleRes,
    )

    init {
        // Registered for every constructor. Clicking a row that is already checked still calls
        // onChecked again.
        binding.clickable.setOnClickListener {
            setCheck(true)
        }
    }

    fun setName(name: String) {
        binding.name.text = name
    }

    fun setFlag(res: Int) {
        // A negative resource id means no flag, so the image is collapsed instead of shown.
        if (res >= 0) {
            binding.flag.visibility = VISIBLE
            binding.flag.setImageResource(res)
        } else {
            binding.flag.visibility = GONE
        }
    }

    fun setCheck(check: Boolean) {
        binding.check.isChecked = check
        // Only checking notifies the owner, and unchecking stays silent. This lets the parent
        // clear the other rows without re-entering its own callback.
        if (check)
            onChecked?.invoke()
    }
}
