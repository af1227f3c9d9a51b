/*
 * Holds the display and pricing data for one purchasable product and turns it into localized text
 * for a paywall. The Context overloads load pattern strings from resources and hand them to the
 * String overloads, which pick a pattern by period and replace its first "#" with a price or trial
 * text. Prices can be converted between week, month and year and then formatted with the product's
 * currency. The class has no mutable state: the discount values are computed once, when an
 * instance is built.
 */
package shared.onboardPaywall.data

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import app.R
import shared.onboardPaywall.data.ProductPeriod.*
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The purchaseAction callback is only stored here and is never invoked inside this class.
 */
data class PaywallProductData(
    val sku: String,
    val price: String,
    val priceValue: Double,
    val priceCurrency: Currency,
    val period: ProductPeriod,
    val daysFree: Int,
    val name: String? = null,
    val priceOld: String? = null,
    val priceOldValue: Double? = null,
    val purchaseAction: ((Activity, orgOfferId: String, onSuccess: (success: Boolean, cancel: Boolean) -> Unit) -> Unit)? = null
) {
    /**
     * For example, priceValue 6.0 with priceOldValue 10.0 gives 100 × (1 − 0.6) = 40.0, and the
     * value stays null when there is no old price.
     */
    val discountPercent: Double? = priceOldValue?.let { 100.0 * (1 - priceValue / it) }
    /**
     * toInt truncates toward zero, so a discount of 39.9 becomes 39.
     */
    val discountPercentInt: Int? = discountPercent?.toInt()

    /**
     * Setting the currency overrides the locale's own currency but keeps the locale's digit and
     * symbol layout; the result is then split by a space.
     */
    fun formatCurrency(amount: Double, currency: Currency, locale: Locale = Locale.getDefault()): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        format.currency = currency

        return separateNumberAndTextWithSpace(format.format(amount))
    }

    // Inserts a space at the first boundary between the numeric part and the currency text
    private fun separateNumberAndTextWithSpace(str: String): String {
        // An empty string has no first character to classify, so it is returned as is.
        if (str.isEmpty()) return str
        // The first character's class decides the boundary, so "$1.99" gets its space at index 1
        // and becomes "$ 1.99". Only the first change between digit-like and other characters is
        // split.
        val numbers = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ',', '+', '-')
        val firstIsNumber = numbers.contains(str[0])
        for (i in 1 until str.length) {
            val secondIsNumber = numbers.contains(str[i])
            if (firstIsNumber != secondIsNumber) {
                return StringBuilder(str).insert(i, " ").toString()
            }
        }
        return str
    }

    /**
     * This depends only on the priceOld text, so it can be true while discountPercent is null.
     */
    val isDiscount: Boolean get() = priceOld != null

    /**
     * The plural form is chosen by daysFree, and then the first "#" in it is replaced with the
     * number.
     */
    fun trialTextDays(context: Context): String =
        context.resources.getQuantityString(R.plurals.plural_N_days, daysFree).replaceFirst("#", daysFree.toString())

    /**
     * The day text is built first and then put in place of the pattern's first "#".
     */
    fun trialText(context: Context, pattern: String): String = pattern.replaceFirst("#", trialTextDays(context))

    fun trialText(context: Context, @StringRes patternResId: Int = R.string.paywall_N_free_caps): String =
        trialText(context, context.getString(patternResId))

    /**
     * The when covers every period without an else, so adding a period will not compile until it
     * is handled here.
     */
    fun periodText(context: Context): String = when (period) {
        week -> context.getString(R.string.paywall_1week)
        month -> context.getString(R.string.paywall_1month)
        year -> context.getString(R.string.paywall_1year)
        forever -> context.getString(R.string.paywall_lifetime_subscription)
    }

    fun periodPerText(context: Context): String = when (period) {
        week -> context.getString(R.string.paywall_per_week)
        month -> context.getString(R.string.paywall_per_month)
        year -> context.getString(R.string.paywall_per_year)
        forever -> context.getString(R.string.paywall_lifetime_subscription)
    }

    /**
     * The pattern follows this product's own period. customPriceText, when given, replaces the
     * stored price string, and only the first "#" is filled.
     */
    fun priceText(
        weekPattern: String,
        monthPattern: String,
        yearPattern: String,
        foreverPattern: String,
        customPriceText: String? = null,
    ): String = when (period) {
        week -> weekPattern
        month -> monthPattern
        year -> yearPattern
        forever -> foreverPattern
    }.replaceFirst("#", customPriceText ?: price)

    fun priceText(
        context: Context,
        @StringRes weekPatternResId: Int = R.string.paywall_price_week,
        @StringRes monthPatternResId: Int = R.string.paywall_price_month,
        @StringRes yearPatternResId: Int = R.string.paywall_price_year,
        @StringRes foreverPatternResId: Int = R.string.paywall_price_lifetime,
        customPriceText: String? = null,
    ): String = priceText(
        context.getString(weekPatternResId),
        context.getString(monthPatternResId),
        context.getString(yearPatternResId),
        context.getString(foreverPatternResId),
        customPriceText
    )

    /**
     * For a weekly price of 2.0, a monthly figure is 2.0 × 4.28 = 8.56 and a yearly one is 2.0 ×
     * 52.14 = 104.28. Asking for forever from any other period returns priceValue unchanged.
     */
    fun priceValueInPeriod(period: ProductPeriod): Double =
        if (this.period == period) {
            priceValue
        } else {
            when (this.period) {
                week -> when (period) {
                    month -> priceValue * 4.28
                    year -> priceValue * 52.14

                    else -> priceValue
                }

                month -> when (period) {
                    week -> priceValue / 4.28
                    year -> priceValue * 12

                    else -> priceValue
                }

                year -> when (period) {
                    week -> priceValue / 52.14
                    month -> priceValue / 12

                    else -> priceValue
                }

                // A lifetime price is never scaled, whatever period is asked for.
                forever -> priceValue
            }
        }

    /**
     * The amount is formatted with the default locale, including its spacing step.
     */
    fun priceInPeriod(period: ProductPeriod): String = formatCurrency(priceValueInPeriod(period), priceCurrency)

    /**
     * Unlike priceText, the pattern here is chosen by the period argument and not by this
     * product's period.
     */
    fun priceTextInPeriod(
        period: ProductPeriod,
        weekPattern: String,
        monthPattern: String,
        yearPattern: String,
        foreverPattern: String,
    ): String = (when (period) {
        week -> weekPattern
        month -> monthPattern
        year -> yearPattern
        forever -> foreverPattern
    }).replaceFirst("#", priceInPeriod(period))

    fun priceTextInPeriod(
        context: Context,
        period: ProductPeriod,
        @StringRes weekPatternResId: Int = R.string.paywall_price_week,
        @StringRes monthPatternResId: Int = R.string.paywall_price_month,
        @StringRes yearPatternResId: Int = R.string.paywall_price_year,
        @StringRes foreverPatternResId: Int = R.string.paywall_price_lifetime,
    ): String = priceTextInPeriod(
        period,
        context.getString(weekPatternResId),
        context.getString(monthPatternResId),
        context.getString(yearPatternResId),
        context.getString(foreverPatternResId),
    )
}
