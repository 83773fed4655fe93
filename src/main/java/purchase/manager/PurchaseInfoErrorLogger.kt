/*
 * Failure callback for purchaser-info requests; it clears the selection and shows the common
 * error.
 */
package purchase.manager

import com.revenuecat.purchases.PurchasesError

class PurchaseInfoErrorLogger(private val manager: PurchaseManager) : Function1<PurchasesError, Unit> {
    override fun invoke(it: PurchasesError) {
        manager.resetWithError()
    }
}
