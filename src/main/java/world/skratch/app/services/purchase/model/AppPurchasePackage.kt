/*
 * Pairs a RevenueCat package with its store price details, which may be null.
 */
package world.skratch.app.services.purchase.model

import com.revenuecat.purchases.Package

data class AppPurchasePackage(
    val purchasePackage: Package,
    val skuDetails: AppSkuDetails?
)
