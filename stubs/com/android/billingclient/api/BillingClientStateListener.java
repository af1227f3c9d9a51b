// Stand-in for Google Play Billing (com.android.billingclient:billing talks only to the Play Store's billing
// service, which this host lacks): connection callbacks.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
