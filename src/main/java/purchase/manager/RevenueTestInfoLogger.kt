/*
 * Success callback passed to RevenueCat identify; the purchaser info is dropped.
 */
package purchase.manager

import com.revenuecat.purchases.PurchaserInfo

object RevenueTestInfoLogger : Function1<PurchaserInfo, Unit> {
    override fun invoke(purchaserInfo: PurchaserInfo) {
        // Ignore
    }
}
