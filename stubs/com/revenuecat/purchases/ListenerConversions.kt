// Stand-in for RevenueCat's Kotlin listener helpers (com.revenuecat.purchases.*With): billing is a service that can't be
// had here; see Purchases.kt.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreTransaction

private fun infoListener(onError: (PurchasesError) -> Unit, onSuccess: (PurchaserInfo) -> Unit) = object : ReceivePurchaserInfoListener {
    override fun onReceived(purchaserInfo: PurchaserInfo) = onSuccess(purchaserInfo)
    override fun onError(error: PurchasesError) = onError(error)
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    getOfferings(object : ReceiveOfferingsListener {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) =
    getPurchaserInfo(infoListener(onError, onSuccess))

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) =
    restorePurchases(infoListener(onError, onSuccess))

fun Purchases.identifyWith(appUserID: String, onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) =
    identify(appUserID, infoListener(onError, onSuccess))

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction, purchaserInfo: PurchaserInfo) -> Unit
) = purchasePackage(activity, packageToPurchase, object : MakePurchaseListener {
    override fun onCompleted(purchase: StoreTransaction, purchaserInfo: PurchaserInfo) = onSuccess(purchase, purchaserInfo)
    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})
