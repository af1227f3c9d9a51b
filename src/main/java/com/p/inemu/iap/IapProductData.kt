/*
 * Turns a ProductDetails into the values shown for it. from reads the offer chosen by offerOf, the
 * same one whose token Iap uses to buy, so the shown price matches what is bought. Products
 * without such an offer fall back to the one-time price.
 */
package com.p.inemu.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import java.time.Period
import java.util.Currency

/**
 * What the store lists for one product. For a subscription the prices are those of its recurring
 * phase; a free first phase is the trial. priceAmount is in micros (4.99 -> 4_990_000).
 */
class IapProductData(
    val productId: String,
    val productType: String,
    val price: String?,
    val priceAmount: Long?,
    val currency: Currency?,
    val subsDuration: String?,
    val trialDurationDays: Int?,
) {
    fun isSubs() = productType == BillingClient.ProductType.SUBS

    companion object {
        /**
         * ISO-8601 periods, the form billingPeriod gives in subsDuration.
         */
        const val durationWeek = "P1W"
        const val durationMonth = "P1M"
        const val durationYear = "P1Y"

        /** The offer a purchase of this product uses (and whose prices are shown). */
        internal fun offerOf(details: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
            details.subscriptionOfferDetails?.firstOrNull()

        internal fun from(details: ProductDetails): IapProductData {
            val offer = offerOf(details)
            // No subscription offer: the one-time offer is read, its fields stay null when that is
            // missing too, and duration and trial are null.
            if (offer == null) {
                val once = details.oneTimePurchaseOfferDetails
                return IapProductData(
                    details.productId, details.productType,
                    once?.formattedPrice, once?.priceAmountMicros,
                    currencyOf(once?.priceCurrencyCode), null, null
                )
            }
            val phases = offer.pricingPhases.pricingPhaseList
            // The last phase is taken as the recurring one: for [P1W at 0, P1M at 4_990_000], the
            // price is 4_990_000 for P1M and the trial is 7 days; a single phase gives no trial.
            val recurring = phases.lastOrNull()
            val trial = phases.firstOrNull { it !== recurring && it.priceAmountMicros == 0L }
            return IapProductData(
                details.productId, details.productType,
                recurring?.formattedPrice, recurring?.priceAmountMicros,
                currencyOf(recurring?.priceCurrencyCode), recurring?.billingPeriod,
                trial?.let { days(it.billingPeriod) }
            )
        }

        /**
         * An unknown code gives a null currency instead of an exception.
         */
        private fun currencyOf(code: String?) = try {
            code?.let { Currency.getInstance(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

        private fun days(isoPeriod: String): Int? = try {
            // Approximates with 365-day years and 30-day months: "P1M" gives 30, "P1Y" 365, and
            // "P2W" 14 because weeks are parsed into days; an unparseable period gives null.
            Period.parse(isoPeriod).let { it.years * 365 + it.months * 30 + it.days }
        } catch (e: Exception) {
            null
        }
    }
}
