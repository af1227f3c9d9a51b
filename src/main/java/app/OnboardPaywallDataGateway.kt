/*
 * Assembles the onboarding and paywall screen descriptions from remote config values in AppRC,
 * store products from AppIap and localized texts, and decides whether each screen may be shown.
 * Ids come from the getXId methods. The getXData builders turn an id into a data object with its
 * view config and, for paywalls, its product list. The flow methods wrap those builders, and the
 * paywall flows keep polling until the products are usable. The only state held here is
 * chanceRolled, which keeps one random roll per paywall type for the life of this instance;
 * nothing here clears it.
 */
package app

import android.graphics.Color

import com.p.inemu.iap.IapProduct
import com.p.inemu.iap.IapProductData
import com.p.inemu.premium.Premium
import com.p.inemu.translates.Locales

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import shared.AppUtils
import shared.onboardPaywall.data.OnboardData
import shared.onboardPaywall.data.OnboardViewConfigData
import shared.onboardPaywall.data.PaywallData
import shared.onboardPaywall.data.PaywallProductData
import shared.onboardPaywall.data.PaywallViewConfigData
import shared.onboardPaywall.data.ProductPeriod

class OnboardPaywallDataGateway(val app: App) {

    /**
     * onboardType is not read, so every onboarding type gets the same remote config screen id.
     */
    fun getOnboardId(onboardType: String): Int? {
        return AppRC.rcOnbScreen.get()
    }

    /**
     * A null result here makes getPaywallDataFlow(type) return a null flow, so discount types and
     * banned currencies never get a paywall flow by type.
     */
    fun getPaywallId(type: String): Int? {
        if (AppIap.isBannedCurrency()) return null
        if (type.contains("discount")) return null
        return AppRC.rcSubScreen.get()
    }

    fun isOnboardCanShow(data: OnboardData?): Boolean {
        return data?.type != null
    }

    /**
     * Premium users are refused before the type check, so a valid paywall still returns false for
     * them.
     */
    fun isPaywallCanShow(data: PaywallData?): Boolean {
        if (Premium.isPremium) return false

        return data?.type != null
    }

    /** The chance rolled for each paywall type (the paywall and its discount) of this show. */
    private val chanceRolled = mutableMapOf<String?, Boolean>()

    /**
     * The first call for a type stores its roll, and later calls return that stored value even if
     * showPaywallChance changes in between. A null type never reaches getOrPut, because
     * isPaywallCanShow rejects it first.
     */
    fun isPaywallCanShowInOnboard(data: PaywallData?, onboardData: OnboardData?): Boolean {
        if(data == null || onboardData == null) return false
        if(Premium.isPremium) return false

        // The premium check is already inside isPaywallCanShow. The chance is rolled once per
        // paywall of a show, so repeated calls agree.
        if(isPaywallCanShow(data)) {
            val chance = onboardData.showPaywallChance
            return chanceRolled.getOrPut(data.type) { AppUtils.chance(chance) }
        }

        return false
    }

    fun getOnboardData(onboardType: String, id: Int?): OnboardData? {
        id ?: return null

        val viewConfig = getOnboardViewConfig(onboardType, id)
        // The config value is inverted, so rcShowOnboard = false yields hideOnboard = true.
        val hideOnboard = !AppRC.rcShowOnboard.get()

        val showPaywallChance = AppRC.rcShowPaywallChance.get()

        // The range is inclusive: id 5 gives "h", while ids 6 and 12 give "v".
        val orientation = if(id in 6..12) "v" else "h"

        return OnboardData(onboardType, id, orientation, hideOnboard, showPaywallChance, viewConfig)
    }

    fun getPaywallData(type: String, id: Int?): PaywallData? {
        if (AppIap.isBannedCurrency()) return null
        id ?: return null

        // Types containing "onboard" read their own orientation key. Every other type shares the
        // general paywall orientation.
        var orientation = if(type.contains("onboard")) AppRC.rcOnboardPaywallOrientation.get() else AppRC.rcPaywallOrientation.get()

        val paywallProducts = getPaywallProducts(type, id)
        val viewConfig = getPaywallViewConfig()

        // The config is 1-based and PaywallData takes an index. A config value of 1 selects index
        // 0, and a value of 0 would pass -1.
        val defaultSelectedProduct = AppRC.rcDefaultSelectedProduct.get() - 1

        // This runs after the config read, so ids 6 to 9 are forced to vertical whatever the
        // config says.
        if(id in 6..9) orientation = "v"

        return PaywallData(type, id, orientation, viewConfig, paywallProducts, defaultSelectedProduct)
    }

    /**
     * The loop always breaks after its first emit, so the flow emits exactly once. The id is
     * resolved when the flow is created, and the data is rebuilt each time the flow is collected.
     */
    fun getOnboardDataFlow(type: String): Flow<OnboardData?>? {
        val id = getOnboardId(type) ?: return null
        return flow {
            while(true) {
                val data = getOnboardData(type, id)
                emit(data)
                break
            }
        }
    }

    /**
     * The id is checked once at creation and then read again on every pass. If the currency
     * becomes banned later, the flow emits null and keeps polling instead of ending, so the
     * collector has to cancel it.
     */
    fun getPaywallDataFlow(type: String): Flow<PaywallData?>? {
        getPaywallId(type) ?: return null
        return flow {
            // Re-emit every 2 seconds until the products are loaded
            while (true) {
                val id = getPaywallId(type)
                val data = getPaywallData(type, id)
                emit(data)

                // The loop only ends once the data is non-null and its isCorrectProducts reports
                // true.
                if (data != null && data.isCorrectProducts()) {
                    break
                } else {
                    delay(2_000)
                }
            }
        }
    }

    /**
     * This works like the type-only overload, except that the caller supplies the id.
     */
    fun getOnboardDataFlow(type: String, id: Int?): Flow<OnboardData?>? {
        id ?: return null

        return flow {
            while(true) {
                val data = getOnboardData(type, id)
                emit(data)
                break
            }
        }
    }

    /**
     * The id is fixed, so the discount check in getPaywallId is skipped. getPaywallData still
     * returns null for a banned currency, and the flow then keeps polling every 2 seconds.
     */
    fun getPaywallDataFlow(type: String, id: Int?): Flow<PaywallData?>? {
        id ?: return null

        return flow {
            while (true) {
                val data = getPaywallData(type, id)
                emit(data)

                if (data != null && data.isCorrectProducts()) {
                    break
                } else {
                    delay(2_000)
                }
            }
        }
    }

    /**
     * Returns null when there is no IAP instance. Discount types get an empty list rather than
     * null.
     */
    fun getPaywallProducts(type: String, id: Int?): List<PaywallProductData>? {
        val iap = AppIap.inst() ?: return null

        val data = mutableListOf<PaywallProductData>()

        if (!type.contains("discount")) {
            val paywallProductsCount = AppRC.rcPaywallProductsCount.get()

            // Counts 1 to 3 take the first N products, and any other count falls back to product1
            // alone.
            val dataArgTmp = when(paywallProductsCount) {
                1 -> listOf(iap.product1)
                2 -> listOf(iap.product1, iap.product2)
                3 -> listOf(iap.product1, iap.product2, iap.product3)
                else -> listOf(iap.product1)
            }

            dataArgTmp.forEach { product ->
                val ppd = iapProductDataToProductData(type, id, product)
                // Products that fail conversion are dropped, so with a count of 3 and product2
                // lacking data, the list holds 2 entries.
                if (ppd != null) data.add(ppd)
            }
        }

        return data
    }

    fun iapProductDataToProductData(type: String, id: Int?, product: IapProduct, productOld: IapProduct? = null): PaywallProductData? {
        val d = product.data ?: return null

        var period: ProductPeriod = ProductPeriod.forever

        // Non-subscriptions stay forever, and so does any subscription duration other than week,
        // month or year.
        if(d.isSubs()) {
            d.subsDuration.let {
                period = when(it) {
                    IapProductData.durationWeek -> ProductPeriod.week
                    IapProductData.durationMonth -> ProductPeriod.month
                    IapProductData.durationYear -> ProductPeriod.year
                    else -> ProductPeriod.forever
                }
            }
        }

        val sku = product.productSku
        val priceText = product.data?.price ?: return null
        // The amount is scaled down by a million, so 4_990_000 becomes 4.99. A missing price text,
        // amount or currency returns null for the whole product.
        val priceValue = (product.data?.priceAmount ?: return null) / 1_000_000.0
        val currency = d.currency ?: return null
        val trial = d.trialDurationDays ?: 0
        // Without productOld, both old price fields stay null.
        val priceTextOld = productOld?.data?.price
        val priceValueOld = productOld?.data?.priceAmount?.let { it / 1_000_000.0 }
        // When act is null, nothing is bought and the handler is never called.
        return PaywallProductData(sku, priceText, priceValue, currency, period, trial, priceOld = priceTextOld, priceOldValue = priceValueOld, purchaseAction = { act, type, handler ->
            if(act != null) product.tryBuy(act) { succ, cancel -> handler(succ, cancel) }
        })
    }

    /**
     * When onboardPaywallTexts is null, titles and subtitles are null lists rather than lists of
     * nulls. When it is present, there are always four pages of each.
     */
    private fun getOnboardViewConfig(onboardType: String, onboardId: Int?): OnboardViewConfigData? {
        val locale = Locales.getCurrentLocale()
        val ls = AppRC.onboardPaywallTexts
        val titles  = ls?.let { listOf(
            it.getString("onb_page1_title", locale),
            it.getString("onb_page2_title", locale),
            it.getString("onb_page3_title", locale),
            it.getString("onb_page4_title", locale)
        ) }
        val subtitles  = ls?.let { listOf(
            it.getString("onb_page1_subtitle", locale),
            it.getString("onb_page2_subtitle", locale),
            it.getString("onb_page3_subtitle", locale),
            it.getString("onb_page4_subtitle", locale)
        ) }
        val button = ls?.getString("onb_button", locale)
        val buttonAccept = ls?.getString("onb_buttonAccept", locale)

        val buttonAnimate = AppRC.rcOnboardButtonAnimate.get()
        // Color.parseColor throws on a malformed string, and the catch turns that into a null
        // color so the screen can still be built.
        val buttonAnimateColor = try { Color.parseColor(AppRC.rcOnboardButtonAnimateColor.get()) } catch (e: Exception) { null }
        val buttonColor = try { Color.parseColor(AppRC.rcOnbButtonColor.get()) } catch (e: Exception) { null }
        val buttonTextColor = try { Color.parseColor(AppRC.rcOnbButtonTextColor.get()) } catch (e: Exception) { null }
        val paywallCross = AppRC.rcOnboardCross.get()
        val paywallCrossTransparency = AppRC.rcPaywallCrossTransparency.get()

        return OnboardViewConfigData(
            titles,
            subtitles,
            null,
            buttonText = button,
            buttonAcceptText = buttonAccept,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            buttonAnimate = buttonAnimate,
            buttonAnimateColor = buttonAnimateColor,
            closeVisible = paywallCross,
            closeCrossTransparency = paywallCrossTransparency
        )
    }

    fun getPaywallViewConfig(): PaywallViewConfigData? {
        val locale = Locales.getCurrentLocale()

        val ls = AppRC.onboardPaywallTexts
        // The localized "button" text wins. When it is missing, either because the text set is
        // null or because the key gives null, rcButtonSubText values 1 to 4 pick an app string
        // resource, and any other value leaves the button text null.
        val button = ls?.getString("button", locale) ?: let {
            val rcBtnSubText = AppRC.rcButtonSubText.get()
            when(rcBtnSubText) {
                1 -> app.getString(R.string.t_continue)
                2 -> app.getString(R.string.paywall_subscribe)
                3 -> app.getString(R.string.paywall_start_free_period)
                4 -> app.getString(R.string.start)
                else -> null
            }
        }
        // Unlike the onboarding config, these lists keep fixed sizes even without a text set: 1
        // title, 9 features and 3 entries for each product list, all holding nulls.
        val titles = listOf(ls?.getString("title", locale))
        val features = listOf(
            ls?.getString("feature1", locale),
            ls?.getString("feature2", locale),
            ls?.getString("feature3", locale),
            ls?.getString("feature4", locale),
            ls?.getString("feature5", locale),
            ls?.getString("feature6", locale),
            ls?.getString("feature7", locale),
            ls?.getString("feature8", locale),
            ls?.getString("feature9", locale),
        )

        val productTexts = listOf(ls?.getString("product1_text", locale), ls?.getString("product2_text", locale), ls?.getString("product3_text", locale))
        val productPriceTexts = listOf(ls?.getString("product1_price_text", locale), ls?.getString("product2_price_text", locale), ls?.getString("product3_price_text", locale))

        val smallTexts = ls?.getString("smallText", locale)
        // Malformed color strings become null, in the same way as in getOnboardViewConfig.
        val buttonColor = try { Color.parseColor(AppRC.rcButtonColor.get()) } catch (e: Exception) { null }
        val buttonTextColor = try { Color.parseColor(AppRC.rcButtonTextColor.get()) } catch (e: Exception) { null }
        val buttonAnimate = AppRC.rcPaywallButtonAnimate.get()
        val buttonAnimateTime = AppRC.rcPaywallButtonAnimateTime.get()
        val buttonAnimateColor = try { Color.parseColor(AppRC.rcPaywallButtonAnimateColor.get()) } catch (e: Exception) { null }
        val priceTextSizeCoeff = AppRC.rcPaywallPriceSize.get()
        val productsPriceTextTransparency = AppRC.rcPaywallPriceTransparency.get()

        val paywallCrossTime = AppRC.rcPaywallCrossTime.get()
        // The cross transparency reads the same key as the onboarding close cross, so both screens
        // share one value.
        val paywallCrossTransparency = AppRC.rcPaywallCrossTransparency.get()

        return PaywallViewConfigData(
            titles = titles,
            features = features,
            productTexts = productTexts,
            productPriceTexts = productPriceTexts,
            smallText = smallTexts,
            buttonText = button,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            buttonAnimate = buttonAnimate,
            buttonAnimateColor = buttonAnimateColor,
            buttonAnimateTimeSec = buttonAnimateTime,
            productsPriceTextTransparency = productsPriceTextTransparency,
            priceTextSizeCoeff = priceTextSizeCoeff,
            closeCrossTimeSec = paywallCrossTime,
            closeCrossTransparency = paywallCrossTransparency
        )
    }
}
