// Stand-in for a purchase: holds the purchase JSON it is built from.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    public boolean a() {
        return c.optBoolean("acknowledged", true);
    }
}
