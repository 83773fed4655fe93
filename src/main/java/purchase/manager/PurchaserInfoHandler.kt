/*
 * Sets the three unlock flags from the purchaser's non-subscription transactions, then ends the
 * purchase in progress.
 */
package purchase.manager

import app.powerups.manager.PowerUpsManager
import com.revenuecat.purchases.PurchaserInfo

class PurchaserInfoHandler(private val manager: PurchaseManager) : Function1<PurchaserInfo, Unit> {
    override fun invoke(purchaserInfo: PurchaserInfo) {
        val powerUpsManager = (manager as PowerUpsManager)
        // The bundle product unlocks both map themes and cities and regions. For example,
        // transactions holding only the bundle id make all three flags true. A beta build makes
        // every flag true regardless of transactions.
        powerUpsManager.mapThemesUnlocked = purchaserInfo.nonSubscriptionTransactions
            .find { transaction ->
                transaction.productId == "world.skratch.map_themes" ||
                        transaction.productId == "world.skratch.bundle_cities_themes"
            } != null
            || powerUpsManager.isBetaBuild
        powerUpsManager.citiesRegionsUnlocked = purchaserInfo.nonSubscriptionTransactions
            .find { transaction ->
                transaction.productId == "world.skratch.cities_and_regions" ||
                        transaction.productId == "world.skratch.bundle_cities_themes"
            } != null
            || powerUpsManager.isBetaBuild
        powerUpsManager.bundleUnlocked = (purchaserInfo.nonSubscriptionTransactions
            .find { transaction -> transaction.productId == "world.skratch.bundle_cities_themes" }) != null
            || powerUpsManager.isBetaBuild

        // This runs after the flags are set, so the subclass sees the new unlock state when
        // notified.
        manager.selectedProductId = null
        manager.onPurchaseStateChanged()
    }
}
