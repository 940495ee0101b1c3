/*
 * Connects to the Play billing service, queries the single "remove_ads" in-app product, and turns
 * purchase results into a stored ad-free flag. startConnection binds the service and, once setup
 * reports code 0, fills productDetails through ProductDetailsListener. New purchases from
 * purchaseListener and restored ones from RestorePurchasesListener both go through
 * handlePurchases. handlePurchases either sends an acknowledge request, after which
 * AcknowledgeListener calls removeAds, or calls removeAds directly. removeAds writes the
 * "remove_ads" preference and posts MapCleanupTask to the MainActivity that hosts this object.
 */
package app.maps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import app.ui.dialog.MapCleanupTask;

import c.a.a.a.a0;
import c.a.a.a.b0;
import c.a.a.a.c0;
import c.a.a.a.d0;
import c.a.a.a.e0;
import c.a.a.a.f0;
import c.a.a.a.v;
import c.a.a.a.w;
import c.c.b.a.h.h.i;
import c.c.b.a.h.h.s;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cytevan.activities.MainActivity;

public class InAppBilling {

    /**
     * Same object as context, cast to MainActivity in the constructor; removeAds casts it again to
     * reach runOnUiThread.
     */
    public BillingHost host;
    public Context context;
    /**
     * Every use casts this to c.a.a.a.d_2, so it must hold an instance of that type before
     * startConnection or handlePurchases run.
     */
    public c.a.a.a.c_2 billingClient;
    public PreferenceStore preferences;
    /**
     * Stays null until ProductDetailsListener receives code 0, then is replaced by a fresh map
     * keyed by each entry's c_4 field.
     */
    public Map<String, c.a.a.a.h> productDetails;

    public interface BillingHost {

    }

    /**
     * Builds the setup listener first, then checks the client's state: a connection that is
     * already valid, state 1 (connecting) or state 3 (closed) each report straight to the listener
     * without binding.
     */
    public void startConnection() {
        c.a.a.a.e listener = new c.a.a.a.e() {
            @Override
            public void a(c.a.a.a.g billingResult) {
                Log.d("InAppBillingUtils", "onBillingSetupFinished: billingResult: " + billingResult.toString());
                // Product details are queried only after a setup result of 0; any other code
                // leaves productDetails untouched.
                if (billingResult.a == 0) {
                    //load product details
                    c.a.a.a.l.b_2.a_2 productBuilder = new c.a.a.a.l.b_2.a_2();
                    productBuilder.a = "remove_ads";
                    productBuilder.b = "inapp";

                    c.a.a.a.l.b_2 product = new c.a.a.a.l.b_2(productBuilder);
                    List<c.a.a.a.l.b_2> productList = new ArrayList<>();
                    productList.add(product);

                    c.a.a.a.l.a_2 paramsBuilder = new c.a.a.a.l.a_2();

                    // Both checks pass for the one-item list built above; a list mixing "inapp"
                    // and "subs" entries would throw here.
                    if (productList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    boolean hasInAppProducts = false;
                    boolean hasSubsProducts = false;
                    for (c.a.a.a.l.b_2 product1 : productList) {
                        hasInAppProducts |= product1.b.equals("inapp");
                        hasSubsProducts |= product1.b.equals("subs");
                    }
                    if (hasInAppProducts && hasSubsProducts) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }

                    paramsBuilder.a = s.p(productList);

                    c.a.a.a.l queryParams = new c.a.a.a.l(paramsBuilder);
                    c.a.a.a.i listener = new ProductDetailsListener(InAppBilling.this);

                    c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
                    // When the client is not ready, or client.o is false, ProductDetailsListener
                    // still runs with an empty list, and the code it gets decides whether
                    // productDetails is replaced.
                    if (!client.a()) {
                        listener.a(w.j, new ArrayList<>());
                        return;
                    }
                    if (!client.o) {
                        i.f("BillingClient", "Querying product details is not supported.");
                        listener.a(w.o, new ArrayList<>());
                        return;
                    }
                    // If client.f returns null, the listener is called at once with client.d() and
                    // an empty list, so the callback fires on that path too.
                    if (client.f(new c0(client, queryParams, listener), 30000L, new d0(listener), client.b()) == null) {
                        listener.a(client.d(), new ArrayList<>());
                    }
                }
            }
        };

        c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
        if (client.a()) {
            i.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.a(w.i);
            return;
        }
        if (client.a == 1) {
            i.f("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.a(w.d);
            return;
        }
        if (client.a == 3) {
            i.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.a(w.j);
            return;
        }
        // State 1 makes a second startConnection call return early at the check above; every
        // failure path below falls through to reset it to 0.
        client.a = 1;
        b0 purchasesUpdatedListenerProxy = client.d;
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        a0 purchasesReceiver = purchasesUpdatedListenerProxy.b;
        Context receiverContext = purchasesUpdatedListenerProxy.a;
        // The c_4 flag keeps the purchases receiver from being registered twice across repeated
        // connection attempts.
        if (!purchasesReceiver.c_4) {
            receiverContext.registerReceiver(purchasesReceiver.d.b, intentFilter);
            purchasesReceiver.c_4 = true;
        }
        i.e("BillingClient", "Starting in-app billing setup.");
        // The setup listener is wrapped in v and stored in client.g, which is then passed to
        // bindService as the connection object.
        client.g = new v(client, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Only the first resolved service is tried, and it must belong to com.android.vending and
        // have a name; otherwise binding is skipped.
        List<ResolveInfo> list = client.e.getPackageManager().queryIntentServices(intent, 0);
        if (list != null && !list.isEmpty()) {
            ServiceInfo serviceInfo = list.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                if (!"com.android.vending".equals(packageName) || serviceName == null) {
                    i.f("BillingClient", "The device doesn't have valid Play Store.");
                } else {
                    ComponentName componentName = new ComponentName(packageName, serviceName);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", client.b);
                    // Flag 1 is Context.BIND_AUTO_CREATE; a successful bind returns here and
                    // leaves state 1 in place.
                    if (client.e.bindService(intent2, client.g, 1)) {
                        i.e("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    i.f("BillingClient", "Connection to Billing service is blocked.");
                }
            }
        }
        // Reached when no service resolves, the package check fails or bindService returns false;
        // the listener then gets w.c.
        client.a = 0;
        i.e("BillingClient", "Billing service unavailable on device.");
        listener.a(w.c);
    }

    /**
     * Forwards each purchase update to handlePurchases together with this instance.
     */
    public c.a.a.a.k purchaseListener = new c.a.a.a.k() {
        @Override
        public void a(c.a.a.a.g billingResult, List<Purchase> purchases) {
            Log.d("InAppBillingUtils", "onPurchasesUpdated");
            handlePurchases(InAppBilling.this, billingResult, purchases);
        }
    };

    /**
     * For code 0 with a non-null list, each purchase is handled on its own, and failures on one
     * acknowledge request use continue so the rest are still processed. Code 1 is only logged,
     * code 7 calls removeAds, and other codes do nothing.
     */
    public static void handlePurchases(InAppBilling inAppBilling, c.a.a.a.g result, List purchases) {
        int responseCode = result.a;
        if (responseCode == 0 && purchases != null) {
            for (Object obj : purchases) {
                Purchase currentPurchase = (Purchase) obj;
                // Prefers the "token" key and falls back to "purchaseToken"; when both are missing
                // optString yields "", which the TextUtils.isEmpty check below turns into a w.g
                // result instead of a request.
                String token = currentPurchase.c.optString("token", currentPurchase.c.optString("purchaseToken"));

                // a stored purchaseState of 4 means pending, anything else counts as purchased
                if ((currentPurchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // A purchase JSON with no purchaseState reads as 1 and so reaches this point.
                    // When currentPurchase.a() is false, an acknowledge request carrying the token
                    // is sent, and AcknowledgeListener decides on removeAds; the flag is not set
                    // here.
                    if (!currentPurchase.a()) {
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        c.a.a.a.a_2 acknowledgePurchaseParams = new c.a.a.a.a_2();
                        acknowledgePurchaseParams.a = token;
                        c.a.a.a.c_2 billingClient = inAppBilling.billingClient;
                        c.a.a.a.b_2 listener = new AcknowledgeListener(inAppBilling);

                        c.a.a.a.d_2 client = (c.a.a.a.d_2) billingClient;
                        if (!client.a()) {
                            listener.a(w.j);
                            continue;
                        }
                        if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                            i.f("BillingClient", "Please provide a valid purchase token.");
                            listener.a(w.g);
                            continue;
                        }
                        if (!client.k) {
                            listener.a(w.b);
                            continue;
                        }
                        // client.f gets the e0 request and the f0 fallback; a null return reports
                        // client.d() to AcknowledgeListener straight away.
                        if (client.f(new e0(client, acknowledgePurchaseParams, listener), 30000L, new f0(listener), client.b()) == null) {
                            listener.a(client.d());
                        }
                        continue;
                    }
                    // When currentPurchase.a() is true, removeAds runs only if the stored flag is
                    // still false, so repeated restores neither rewrite the preference nor rerun
                    // the cleanup task.
                    if (currentPurchase.a() && !inAppBilling.preferences.isAdsRemoved()) {
                        inAppBilling.removeAds();
                        continue;
                    }
                    currentPurchase.a();
                }
            }
        } else if (responseCode == 1) {
            Log.i("InAppBillingUtils", "user cancelled the purchase");
        } else if (responseCode == 7) {
            inAppBilling.removeAds();
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background;
     * runOnUiThread then runs MapCleanupTask, immediately if already on the UI thread.
     */
    public final void removeAds() {
        preferences.preferences.edit().putBoolean("remove_ads", true).apply();
        MainActivity activity = (MainActivity) host;
        activity.runOnUiThread(new MapCleanupTask(activity));
    }

    /**
     * context must be a MainActivity or the cast throws ClassCastException; billingClient is not
     * set here.
     */
    public InAppBilling(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
        host = (MainActivity) context;
    }
}
