// Stand-in for Google Play Billing (com.android.billingclient:billing talks only to the Play Store's billing
// service, which this host lacks): reads the store listing from the app's asset
// billing_catalog.json: {"products":[{"sku","kind":"subs"|"inapp","period":"P1W","price":"2.99","currency":"USD","trial":"P3D"}]}.
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

final class BillingCatalog {
    static final String FILE = "billing_catalog.json";

    private BillingCatalog() {}

    static ProductDetails find(Context context, String sku, String kind) {
        try (InputStream in = context.getAssets().open(FILE)) {
            JSONArray products = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject p = products.getJSONObject(i);
                if (p.getString("sku").equals(sku) && p.getString("kind").equals(kind)) return toDetails(p);
            }
        } catch (Exception e) {
            android.util.Log.e("BillingCatalog", "cannot read " + FILE + ": " + e);
        }
        return null;
    }

    private static ProductDetails toDetails(JSONObject p) throws Exception {
        String sku = p.getString("sku");
        String currency = p.getString("currency");
        BigDecimal price = new BigDecimal(p.getString("price"));
        long micros = price.movePointRight(6).longValueExact();
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        String formatted = format.format(price);

        if (!BillingClient.ProductType.SUBS.equals(p.getString("kind"))) {
            return new ProductDetails(sku, BillingClient.ProductType.INAPP,
                    new ProductDetails.OneTimePurchaseOfferDetails(formatted, micros, currency), null);
        }
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        String trial = p.optString("trial", "");
        if (!trial.isEmpty()) phases.add(new ProductDetails.PricingPhase(format.format(0), 0L, currency, trial));
        phases.add(new ProductDetails.PricingPhase(formatted, micros, currency, p.getString("period")));
        List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
        // Each subscription gets exactly one offer here, with a token made from the sku plus
        // ":base"; the real library returns opaque offer tokens from the Play Store, and a product
        // may have several offers.
        offers.add(new ProductDetails.SubscriptionOfferDetails(sku + ":base",
                new ProductDetails.PricingPhases(phases)));
        return new ProductDetails(sku, BillingClient.ProductType.SUBS, null, offers);
    }
}
