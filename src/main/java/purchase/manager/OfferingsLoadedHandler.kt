/*
 * Handles loaded RevenueCat offerings. Each package of the current offering is wrapped in an
 * AppPurchasePackage, with SKU details parsed from the product's original JSON using the manager's
 * Gson. The list goes to the manager, and then purchaser info is fetched so PurchaserInfoHandler
 * can update the unlock flags.
 */
package purchase.manager

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.getPurchaserInfoWith
import world.skratch.app.services.purchase.model.AppPurchasePackage
import world.skratch.app.services.purchase.model.AppSkuDetails

class OfferingsLoadedHandler(private val manager: PurchaseManager) : Function1<Offerings, Unit> {
    override fun invoke(offerings: Offerings) {
        try {
            // If there is no current offering or it has no packages, onPackagesLoaded is skipped,
            // but purchaser info is still fetched.
            offerings.current?.availablePackages
                ?.takeIf { it.isNotEmpty() }
                ?.map {
                    AppPurchasePackage(
                        purchasePackage = it,
                        skuDetails = manager.gson.fromJson(
                            it.product.originalJson,
                            AppSkuDetails::class.java
                        )
                    )
                }?.let { manager.onPackagesLoaded(it) }

            manager.getPurchases().getPurchaserInfoWith(
                PurchaseInfoErrorLogger(manager),
                PurchaserInfoHandler(manager)
            )
        } catch (ignore: Exception) {
            manager.resetWithError()
        }

    }
}
