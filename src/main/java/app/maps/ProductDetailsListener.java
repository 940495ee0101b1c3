/*
 * Stores the product details returned by the query started in InAppBilling.startConnection, keyed
 * by each entry's c_4 field.
 */
package app.maps;

import java.util.HashMap;
import java.util.List;

public class ProductDetailsListener implements c.a.a.a.i {

    public final InAppBilling billingUtils;

    public ProductDetailsListener(InAppBilling billingUtils) {
        this.billingUtils = billingUtils;
    }

    @Override
    public void a(c.a.a.a.g billingResult, List<c.a.a.a.h> productDetailsList) {
        // Any non-zero code leaves the previous map, or null, in place; a later success replaces
        // the map rather than merging into it.
        if (billingResult.a == 0) {
            billingUtils.productDetails = new HashMap<>();
            for (c.a.a.a.h productDetails : productDetailsList) {
                billingUtils.productDetails.put(productDetails.c_4, productDetails);
            }
        }
    }
}
