// Stand-in for Google Play Billing (com.android.billingclient:billing talks only to the Play Store's billing
// service, which this host lacks): acknowledge result.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
