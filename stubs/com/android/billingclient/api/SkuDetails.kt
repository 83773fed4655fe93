// Stand-in for Google Play Billing's com.android.billingclient.api.SkuDetails (billing is a service that can't be had here;
// see the RevenueCat stand-in): it holds the product's JSON as the store sends it.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Bad JSON throws only when read, unlike the library's constructor.
 */
class SkuDetails(val originalJson: String) {
    val sku: String get() = JSONObject(originalJson).optString("productId")
    val price: String get() = JSONObject(originalJson).optString("price")
}
