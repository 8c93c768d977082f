// Stand-in for Play Billing's Purchase: built from the purchase JSON; only tests create one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /** The original JSON. */
    public final String a;
    /** The parsed JSON. */
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.a = originalJson;
        this.c = new JSONObject(originalJson);
    }

    /** Purchase state: 1 purchased, 2 pending, 0 unspecified (JSON purchaseState 0, 4, other). */
    public int b() {
        switch (c.optInt("purchaseState", -1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    /** The product ids of this purchase. */
    public List a() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int k = 0; k < ids.length(); k++) {
                products.add(ids.optString(k));
            }
        } else if (c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }

    public String getOriginalJson() {
        return a;
    }
}
