/*
 * Receives the result of an acknowledge request sent from InAppBilling.handlePurchases, logs it,
 * and unlocks ad removal when it succeeds.
 */
package app.maps;

import android.util.Log;

public class AcknowledgeListener implements c.a.a.a.b_2 {

    public final InAppBilling billingUtils;

    public AcknowledgeListener(InAppBilling billingUtils) {
        this.billingUtils = billingUtils;
    }

    @Override
    public void a(c.a.a.a.g billingResult) {
        Log.d("InAppBillingUtils", "onAcknowledgePurchaseResponse: billingResult: " + billingResult.toString());
        // Only response code 0 calls removeAds; every other code is logged and nothing else
        // happens.
        if (billingResult.a == 0) {
            billingUtils.removeAds();
        }
    }
}
