/*
 * Receives the result of a purchases query and passes it unchanged to
 * InAppBilling.handlePurchases, so restored purchases follow the same acknowledge and ad-removal
 * rules as new ones.
 */
package app.maps;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class RestorePurchasesListener implements c.a.a.a.j {

    public final InAppBilling billingUtils;

    public RestorePurchasesListener(InAppBilling billingUtils) {
        this.billingUtils = billingUtils;
    }

    @Override
    public void a(c.a.a.a.g billingResult, List<Purchase> queryPurchases) {
        Log.d("InAppBillingUtils", "restorePurchase: onQueryPurchasesResponse");
        InAppBilling.handlePurchases(billingUtils, billingResult, queryPurchases);
    }
}
