/*
 * Failure callback that calls resetWithError, clearing the selected product and posting the error
 * modal.
 */
package purchase.manager

import com.revenuecat.purchases.PurchasesError

class PurchaseErrorResetter(private val manager: PurchaseManager) : Function1<PurchasesError, Unit> {
    override fun invoke(it: PurchasesError) {
        manager.resetWithError()
    }
}
