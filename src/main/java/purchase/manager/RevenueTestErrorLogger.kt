/*
 * Error callback passed to RevenueCat identify; failures are dropped.
 */
package purchase.manager

import com.revenuecat.purchases.PurchasesError

object RevenueTestErrorLogger : Function1<PurchasesError, Unit> {
    override fun invoke(error: PurchasesError) {
        // Ignore
    }
}
