/*
 * Inflates one of two card layouts depending on the view's id and keeps their child views, then
 * fills them from a product. setData writes the texts, setIsSelected swaps the check icons, and
 * the color setters restyle the card. Both layouts give the same children except the price text,
 * which only the card with a price has.
 */
package shared.onboardPaywall.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.databinding.PaywallProductBinding
import app.databinding.PaywallProductWithoutpriceBinding
import shared.onboardPaywall.data.PaywallProductData

/**
 * One product card of a paywall. The single-product slot (id product0Button) has its price line
 * outside the card, so it uses the card without a price (paywall_product_withoutprice).
 */
class PaywallProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val productButton: View
    private val productText: TextView
    private val productPriceText: TextView?
    private val checked: ImageView
    private val unchecked: ImageView

    init {
        val inflater = LayoutInflater.from(context)
        // The View constructor reads the id from attrs, so the choice works for XML inflation; a
        // view built in code has no id yet and gets the card with a price.
        if (id == R.id.product0Button) {
            val b = PaywallProductWithoutpriceBinding.inflate(inflater, this, true)
            productButton = b.productButton
            productText = b.productText
            // Null marks the card without a price; setData and setTextColor branch on it.
            productPriceText = null
            checked = b.checked
            unchecked = b.unchecked
        } else {
            val b = PaywallProductBinding.inflate(inflater, this, true)
            productButton = b.productButton
            productText = b.productText
            productPriceText = b.productPriceText
            checked = b.checked
            unchecked = b.unchecked
        }
        // Starts unselected: the unchecked icon is visible and the checked one hidden.
        setIsSelected(false)
    }

    fun setOnButtonClick(action: () -> Unit) {
        productButton.setOnClickListener { action() }
    }

    fun setIsSelected(selected: Boolean) {
        productButton.isSelected = selected
        // INVISIBLE keeps the hidden icon in the layout.
        checked.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        unchecked.visibility = if (selected) View.INVISIBLE else View.VISIBLE
    }

    fun setData(data: PaywallProductData) {
        // There is trial text only for a positive daysFree: for example, 3 gives trialText and 0
        // gives null.
        val trial = if (data.daysFree > 0) data.trialText(context) else null
        if (productPriceText == null) {
            // On the card without a price, one line shows the trial text if there is one,
            // otherwise the price.
            productText.text = trial ?: data.priceText(context)
        } else {
            // The product name is used, or the period text when name is null; the price line puts
            // the trial text above the price when there is a trial.
            productText.text = data.name ?: data.periodText(context)
            productPriceText.text =
                if (trial != null) "$trial\n${data.priceText(context)}" else data.priceText(context)
        }
    }

    fun setButtonColor(color: Int) {
        // The color tints the button's background rather than replacing it.
        productButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setCheckColor(color: Int) {
        checked.setColorFilter(color)
    }

    fun setTextColor(color: Int) {
        productText.setTextColor(color)
        productPriceText?.setTextColor(color)
    }
}
