/*
 * Success callback for restoring purchases. It shows the restore message modal, then reloads
 * offerings so OfferingsLoadedHandler and PurchaserInfoHandler refresh the packages and unlock
 * flags.
 */
package purchase.manager

import app.powerups.manager.PowerUpsManager
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.getOfferingsWith
import world.skratch.app.R

class RestorePurchasesHandler(private val purchaseManager: PurchaseManager) : Function1<PurchaserInfo, Unit> {
    override fun invoke(purchaserInfo: PurchaserInfo) {
        (purchaseManager as PowerUpsManager).let { manager ->
            manager.showModal(
                title = manager.application.getString(R.string.pu_restore_message)
            )
            manager.getPurchases().getOfferingsWith(
                PurchaseErrorLogger(purchaseManager),
                OfferingsLoadedHandler(purchaseManager)
            )
        }
    }
}
