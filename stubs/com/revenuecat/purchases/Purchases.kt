// Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases.Purchases and its Kotlin listener helpers): billing is a
// service that can't be had here. It answers unpaid: the offering holds the app's three products with prices, the
// purchaser has no transactions, and every purchase ends cancelled by the user. Only a test may record a purchase,
// through recordPurchaseForTest. Answers come on the next turn of the main looper, as the SDK's do.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.Transaction
import java.util.Date

class Purchases private constructor() {

    var appUserID: String = "\$RCAnonymousID:local"
        private set
    private val transactions = ArrayList<Transaction>()
    private val handler = Handler(Looper.getMainLooper())

    private val offerings by lazy {
        val packages = listOf(
            "world.skratch.map_themes" to 1_990_000L,
            "world.skratch.cities_and_regions" to 1_990_000L,
            "world.skratch.bundle_cities_themes" to 2_990_000L
        ).map { (id, micros) ->
            Package(
                id, PackageType.LIFETIME,
                SkuDetails("""{"productId":"$id","type":"inapp","price":"$${micros / 10_000 / 100.0}","price_amount_micros":$micros,"price_currency_code":"USD"}"""),
                "default"
            )
        }
        Offering("default", "Power-ups", packages).let { Offerings(it, mapOf(it.identifier to it)) }
    }

    private val purchaserInfo get() = PurchaserInfo(appUserID, transactions.toList())

    fun getOfferings(listener: ReceiveOfferingsListener) { handler.post { listener.onReceived(offerings) } }

    fun getPurchaserInfo(listener: ReceivePurchaserInfoListener) { handler.post { listener.onReceived(purchaserInfo) } }

    fun restorePurchases(listener: ReceivePurchaserInfoListener) = getPurchaserInfo(listener)

    fun identify(newAppUserID: String, listener: ReceivePurchaserInfoListener? = null) {
        appUserID = newAppUserID
        listener?.let { getPurchaserInfo(it) }
    }

    fun reset(listener: ReceivePurchaserInfoListener? = null) = identify("\$RCAnonymousID:local", listener)

    /** Nothing can be bought here: the store sheet is never shown and the purchase ends as cancelled by the user. */
    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: MakePurchaseListener) {
        handler.post { listener.onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true) }
    }

    /** For tests only: records a purchase of the product, which later purchaser info reports. */
    @VisibleForTesting
    fun recordPurchaseForTest(productId: String) {
        transactions.add(Transaction("test-${transactions.size}", productId, Date()))
    }

    companion object {
        /** Made on first use: the SDK needs configure first, which nothing in the app calls. */
        @JvmStatic
        val sharedInstance by lazy { Purchases() }

        @JvmStatic
        @JvmOverloads
        fun configure(context: Context, apiKey: String, appUserID: String? = null): Purchases =
            sharedInstance.also { if (appUserID != null) it.appUserID = appUserID }
    }
}

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String) = all[identifier]
}

class Offering(val identifier: String, val serverDescription: String, val availablePackages: List<Package>)

class Package(val identifier: String, val packageType: PackageType, val product: SkuDetails, val offering: String)

enum class PackageType { LIFETIME, ANNUAL, MONTHLY, CUSTOM }

class PurchaserInfo(val originalAppUserId: String, val nonSubscriptionTransactions: List<Transaction>)

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message get() = code.description
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage, message='$message')"
}

enum class PurchasesErrorCode(val description: String) {
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store.")
}

fun interface ReceiveOfferingsListener {
    fun onReceived(offerings: Offerings)
    fun onError(error: PurchasesError) {}
}

fun interface ReceivePurchaserInfoListener {
    fun onReceived(purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError) {}
}

interface MakePurchaseListener {
    fun onCompleted(purchase: StoreTransaction, purchaserInfo: PurchaserInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}
