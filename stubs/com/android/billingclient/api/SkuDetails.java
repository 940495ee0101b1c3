// Stand-in for the legacy SKU details type: only named in casts.
package com.android.billingclient.api;

public class SkuDetails {
}
