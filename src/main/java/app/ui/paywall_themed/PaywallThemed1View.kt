/*
 * Shows a full-screen subscription paywall whose look comes from one of nine theme classes and
 * whose products, texts and colors come from PaywallData. A host registers an event handler, then
 * feeds state through setState and data through setData; clicks are turned into PaywallEvent
 * values and sent back to that handler. Rendering goes through updateViewsFromData,
 * updateProductViewsFromData and updateProductsSelect, and each of them does nothing unless
 * OnboardPaywallViewUtils reports showing, so show() must come before anything is drawn. Lifecycle
 * callbacks from the hosting activity are forwarded to the same utils object, and destruction
 * clears the handler and data.
 */
package app.ui.paywall_themed

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.R
import app.databinding.PaywallThemedBinding
import app.ui.OnboardPaywallViewUtils
import app.ui.onboard_themed.OnboardPaywallTheme
import app.ui.onboard_themed.OnboardPaywallTheme2
import app.ui.onboard_themed.OnboardPaywallTheme3
import app.ui.onboard_themed.OnboardPaywallTheme4
import app.ui.onboard_themed.OnboardPaywallTheme5
import app.ui.onboard_themed.OnboardPaywallTheme6
import app.ui.onboard_themed.OnboardPaywallTheme7
import app.ui.onboard_themed.OnboardPaywallTheme8
import app.ui.onboard_themed.OnboardPaywallTheme9
import com.p.inemu.ui.gone
import com.p.inemu.ui.invisible
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFG
import com.p.inemu.ui.setStatusBarLightFG
import com.p.inemu.ui.setVisible
import com.p.inemu.ui.visible
import shared.AppUtils
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.data.PaywallProductData
import shared.onboardPaywall.ui.PaywallEvent
import shared.onboardPaywall.ui.PaywallState

class PaywallThemed1View(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    /**
     * Inflated with attachToParent true, so the layout's views are children of this FrameLayout.
     */
    val binding = PaywallThemedBinding.inflate(LayoutInflater.from(context), this, true)
    val onboardPaywallViewUtils = OnboardPaywallViewUtils(this)

    /**
     * Null until setEventHandler and again after release, so clicks in those periods are dropped.
     */
    private var eventHandler: ((PaywallEvent) -> Unit)? = null
    private var data: PaywallData? = null
    /**
     * Supplies selectedProduct and productsShowed; replaced wholesale by setState.
     */
    private var state = PaywallState()

    /**
     * Starts as the first theme and is swapped by setState; its colors are also changed in place
     * by updateViewsFromData.
     */
    var theme: OnboardPaywallTheme = OnboardPaywallTheme(context)

    val view: PaywallThemed1View
        get() = this

    init {
        // Only proceed if we're attached to an activity
        val activity = context as? Activity
        // No clicks are wired, no observer is added and the view is not hidden unless the context
        // is a live Activity.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            binding.theme = theme

            // Indices are positions within the current layout: product0 is the single-product
            // button, product1 and product2 form the two-product row, and product31 to product33
            // form the three-product row.
            binding.product0Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(0)) }
            binding.product1Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(0)) }
            binding.product2Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(1)) }
            binding.product31Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(0)) }
            binding.product32Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(1)) }
            binding.product33Button.setOnButtonClick { eventHandler?.invoke(PaywallEvent.SelectProduct(2)) }
            binding.buttonContinue.onClick { eventHandler?.invoke(PaywallEvent.BuyPressed) }
            binding.buttonClose.onClick { eventHandler?.invoke(PaywallEvent.Close) }
            // Link clicks call AppUtils.googlePlaySubs rather than sending an event.
            binding.linkTextView.setOnLinkClickAction {
                AppUtils.googlePlaySubs(context)
            }

            (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

            // Starts hidden, and show() makes it visible.
            view.invisible()
        }
    }

    fun setEventHandler(newEventHandler: (PaywallEvent) -> Unit) {
        eventHandler = newEventHandler
    }

    /**
     * The theme number is read from the state's "other" bundle and defaults to 1; a number outside
     * 1 to 9 keeps the current theme. For example, a bundle holding theme 7 installs
     * OnboardPaywallTheme7, hides the features block and left-aligns the title.
     */
    fun setState(newState: PaywallState) {
        state = newState

        val other = newState.other

        if (other != null) {
            when (other.getInt("theme", 1)) {
                1 -> theme = OnboardPaywallTheme(context)
                2 -> theme = OnboardPaywallTheme2(context)
                3 -> theme = OnboardPaywallTheme3(context)
                4 -> theme = OnboardPaywallTheme4(context)
                5 -> theme = OnboardPaywallTheme5(context)
                6 -> {
                    theme = OnboardPaywallTheme6(context)
                    binding.features.visibility = View.GONE
                }
                7 -> {
                    theme = OnboardPaywallTheme7(context)
                    binding.features.visibility = View.GONE
                    binding.title.gravity = Gravity.START
                }
                8 -> {
                    theme = OnboardPaywallTheme8(context)
                    binding.features.visibility = View.GONE
                    binding.title.gravity = Gravity.START
                }
                9 -> {
                    theme = OnboardPaywallTheme9(context)
                    binding.features.visibility = View.GONE
                    binding.title.gravity = Gravity.START
                }
                else -> {}
            }

            // Rebinding is what makes the newly chosen theme reach the inflated views.
            binding.theme = theme
        }

        // Selection is refreshed after queued view work, so a new selectedProduct shows even when
        // this is called before layout.
        post {
            updateProductsSelect()
        }
    }

    /**
     * Only the first change from null to non-null data schedules the shine and close-button
     * update. Because the posted block reads the field when it runs, it sees newData, not the
     * earlier null.
     */
    fun setData(newData: PaywallData?) {
        if (data == null && newData != null) {
            post {
                onboardPaywallViewUtils.updateButtonShine(data, binding.buttonContinue, binding.buttonShine)
                onboardPaywallViewUtils.updateCloseButton(data, binding.buttonClose)
            }
        }

        data = newData

        // Posted so text updates run on the UI queue after any pending layout.
        post {
            updateViewsFromData()
        }
    }

    /**
     * Besides the activity check, the order matters here: the three update methods return early
     * until the utils report showing, so they are called only after
     * onboardPaywallViewUtils.show().
     */
    fun show() {
        // Check if we're attached to an activity before showing
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // Asks the activity for light system bars, using the library's setNavBarLightFG and
            // setStatusBarLightFG helpers.
            activity.setNavBarLightFG(true)
            activity.setStatusBarLightFG(true)

            onboardPaywallViewUtils.show()

            this.visible()

            // The theme is rebound here because setState may have swapped it while the view was
            // hidden.
            binding.theme = theme
            onboardPaywallViewUtils.updateButtonShine(data, binding.buttonContinue, binding.buttonShine)
            onboardPaywallViewUtils.updateCloseButton(data, binding.buttonClose)
            onboardPaywallViewUtils.featuresCardBlur(binding.blurView, binding.features)

            updateViewsFromData()
            updateProductViewsFromData()

            onboardPaywallViewUtils.postShow()
        }
    }

    fun hide() {
        onboardPaywallViewUtils.hide()
        view.invisible()
    }

    /**
     * Applies viewConfig overrides on top of the string-resource defaults; every field is
     * optional, and a null data or viewConfig leaves the current texts and colors in place.
     */
    fun updateViewsFromData() {
        if (!onboardPaywallViewUtils.showing) {
            return
        }

        val viewConfig = data?.viewConfig

        var hasColors = false

        val type = data?.type

        // The progress bar is shown only for data types containing "onboard"; for example, a type
        // of "onboard_main" shows it and a null type hides it.
        val isOnboardPaywall = type?.contains("onboard") == true

        binding.progressBar?.setVisible(isOnboardPaywall)

        // button text

        viewConfig?.buttonText?.let { value ->
            binding.buttonContinueText.text = value
        }

        // titles

        val noTrial = (data?.products?.any { it.daysFree <= 0 } ?: false)

        // A single product with no free days is enough to switch to the no-trial title; a
        // configured first title below still overrides it.
        if (noTrial) {
            binding.title.setText(R.string.paywall_title7)
            binding.titleFor3Products?.setText(R.string.paywall_title7)
        }

        viewConfig?.titles?.getOrNull(0)?.let { value ->
            binding.title.text = value
            binding.titleFor3Products?.setText(value)
        }

        viewConfig?.features?.getOrNull(0)?.let { value ->
            binding.feature1.text = value
        }
        viewConfig?.features?.getOrNull(1)?.let { value ->
            binding.feature2.text = value
        }
        viewConfig?.features?.getOrNull(2)?.let { value ->
            binding.feature3.text = value
        }

        // The small text replaces the "#" placeholder in the text_without_star template, with a
        // string resource used when the config has none.
        val smallText = viewConfig?.smallText ?: context.getString(R.string.paywall_smalltext)

        binding.linkTextView.setSpanText(context.getString(R.string.text_without_star).replace("#", smallText))
        binding.linkTextView.updateSpans()

        // theme colors

        viewConfig?.buttonColor?.let { value ->
            hasColors = true
            // Colors are written into the theme object itself, so they stay when the view is shown
            // again later.
            theme.buttonColor = value
        }

        viewConfig?.buttonTextColor?.let { value ->
            hasColors = true
            theme.buttonTextColor = value
        }

        // price text

        viewConfig?.productsPriceTextTransparency?.let { value ->
            binding.product0PriceText.alpha = value / 100f
        }

        // TextView.setTextSize(float) reads the value as scaled pixels, so 14 means 14sp.
        viewConfig?.priceTextSizeCoeff?.let { value ->
            binding.product0PriceText.textSize = value.toFloat()
        }

        // Assigning the same theme object again makes the binding pick up the changed colors.
        if (hasColors) {
            binding.theme = theme
        }
    }

    /**
     * All product views are first hidden so that switching between 1, 2 and 3 product layouts
     * leaves no stale buttons. productsCount must be set before updateProductView, which chooses
     * its target buttons from it.
     */
    fun updateProductViewsFromData() {
        if (!onboardPaywallViewUtils.showing) {
            return
        }

        binding.loading.gone()
        binding.product0Button.gone()
        binding.product0PriceText.gone()
        binding.product1Button.gone()
        binding.product2Button.gone()
        binding.product31Button.gone()
        binding.product32Button.gone()
        binding.product33Button.gone()

        onboardPaywallViewUtils.productsCount = 0
        data?.products?.let { products ->
            if (products.size == 1) {
                onboardPaywallViewUtils.productsCount = 1
                binding.product0Button.visible()
                binding.product0PriceText.visible()
                updateProductView(0, products[0])
            }
            if (products.size == 2) {
                onboardPaywallViewUtils.productsCount = 2
                binding.product1Button.visible()
                binding.product2Button.visible()
                updateProductView(0, products[0])
                updateProductView(1, products[1])
            }
            // Data with more than three products uses the three-product layout and ignores the
            // extra ones; for example, five products fill only product31 to product33.
            if (products.size >= 3) {
                onboardPaywallViewUtils.productsCount = 3
                binding.product31Button.visible()
                binding.product32Button.visible()
                binding.product33Button.visible()
                updateProductView(0, products[0])
                updateProductView(1, products[1])
                updateProductView(2, products[2])
            }
        }

        // An empty or null product list shows the loading indicator instead. ProductsShowed is
        // reported on every refresh until the host sends a state whose productsShowed is true.
        if (onboardPaywallViewUtils.productsCount == 0) {
            binding.loading.visible()
        } else {
            if (!state.productsShowed) {
                eventHandler?.invoke(PaywallEvent.ProductsShowed(data))
            }
        }

        // The separate three-product title exists only in some layouts; when it exists, exactly
        // one of the two titles is visible.
        binding.titleFor3Products?.let { titleFor3Products ->
            binding.title.setVisible(onboardPaywallViewUtils.productsCount < 3)
            titleFor3Products.setVisible(onboardPaywallViewUtils.productsCount >= 3)
        }

        updateProductsSelect()
    }

    /**
     * With one product the button is always selected whatever selectedProduct holds; with two or
     * three, only the button at the matching index is selected, and an index out of range selects
     * none.
     */
    fun updateProductsSelect() {
        if (!onboardPaywallViewUtils.showing) {
            return
        }

        val product = state.selectedProduct

        if (onboardPaywallViewUtils.productsCount == 1) {
            binding.product0Button.setIsSelected(true)
        }

        if (onboardPaywallViewUtils.productsCount == 2) {
            binding.product1Button.setIsSelected(product == 0)
            binding.product2Button.setIsSelected(product == 1)
        }

        if (onboardPaywallViewUtils.productsCount == 3) {
            binding.product31Button.setIsSelected(product == 0)
            binding.product32Button.setIsSelected(product == 1)
            binding.product33Button.setIsSelected(product == 2)
        }
    }

    /**
     * A productId with no button in the current layout is ignored. In the single-product case a
     * discounted product shows its old price struck through, and any other product shows a
     * per-period price text placed into the template.
     */
    fun updateProductView(productId: Int, productData: PaywallProductData) {
        if (onboardPaywallViewUtils.productsCount == 1 && productId == 0) {
            binding.product0Button.setData(productData)

            if (!productData.isDiscount) {
                binding.product0PriceText.text = context.getString(R.string.text_without_star).replace("#", productData.priceText(
                    context = context,
                    weekPatternResId = R.string.paywall_price_per_week_after_free_period2,
                    monthPatternResId = R.string.paywall_price_per_month_after_free2_period,
                    yearPatternResId = R.string.paywall_price_per_year_after_free2_period,
                    foreverPatternResId = R.string.paywall_price_lifetime
                ))
                // The paint flags are reset because the same TextView may have been struck through
                // for an earlier discounted product.
                binding.product0PriceText.paintFlags = 0
            } else {
                binding.product0PriceText.text = productData.priceText(
                    context = context,
                    customPriceText = productData.priceOld
                )
                binding.product0PriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else if (onboardPaywallViewUtils.productsCount == 2) {
            when (productId) {
                0 -> binding.product1Button.setData(productData)
                1 -> binding.product2Button.setData(productData)
            }
        } else if (onboardPaywallViewUtils.productsCount == 3) {
            when (productId) {
                0 -> binding.product31Button.setData(productData)
                1 -> binding.product32Button.setData(productData)
                2 -> binding.product33Button.setData(productData)
            }
        }
    }

    /**
     * Once released, clicks produce no events and updates see no data until setData is called
     * again.
     */
    fun release() {
        eventHandler = null
        data = null

        onboardPaywallViewUtils.release()
    }

    /**
     * Lifecycle callbacks reach this view through the observer added in init and are passed on to
     * the utils object.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        onboardPaywallViewUtils.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        onboardPaywallViewUtils.onStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        onboardPaywallViewUtils.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onboardPaywallViewUtils.onPause()
    }

    /**
     * Destruction of the owner clears the handler and the data through release.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }
}
