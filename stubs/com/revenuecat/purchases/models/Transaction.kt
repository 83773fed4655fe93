// Stand-in for RevenueCat's com.revenuecat.purchases.models.Transaction and StoreTransaction (billing is a service that
// can't be had here; see Purchases.kt).
package com.revenuecat.purchases.models

import java.util.Date

class Transaction(val revenuecatId: String, val productId: String, val purchaseDate: Date)

class StoreTransaction(val orderId: String?, val skus: List<String>, val purchaseTime: Long)
