/*
 * Base for a purchase manager built on the shared RevenueCat Purchases instance. It links the
 * RevenueCat user to the app's login state, starts package purchases, and sends the results to the
 * handler classes in this package. selectedProductId marks the purchase in progress, and each path
 * that ends a purchase clears it and calls onPurchaseStateChanged so subclasses can refresh.
 * Several methods cast this to PowerUpsManager, so the concrete subclass must be one.
 */
package purchase.manager

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Observer
import app.auth.state.LoginState
import app.covid.user.UserCredentialsManager
import app.powerups.manager.PowerUpsManager
import app.powerups.model.PowerUpsMode
import app.powerups.model2.PowerUpsMessage
import app.ui.navigation.Debouncer
import app.util.livedata.postValueDelayed
import com.google.gson.Gson
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.identifyWith
import com.revenuecat.purchases.purchasePackageWith
import world.skratch.app.R
import world.skratch.app.services.purchase.model.AppPurchasePackage

abstract class PurchaseManager(
    val application: Application,
    val gson: Gson,
    private val userManager: UserCredentialsManager,
    private val debounceHelper: Debouncer
) {

    var selectedProductId: String? = null

    /**
     * On each login state change, a missing user resets RevenueCat to an anonymous user, and a
     * present user is identified by id. The identify results go to no-op callbacks.
     */
    private val userObserver = Observer<LoginState> {
        debounceHelper.debounce(0L) {
            val user = userManager.getUserState()
            if (user == null) {
                getPurchases().reset()
            } else {
                getPurchases().identifyWith(user.id.toString(), RevenueTestErrorLogger, RevenueTestInfoLogger)
            }
        }
    }

    init {
        // observeForever ties delivery to no lifecycle owner. LiveData also delivers any current
        // value at registration, so identification can run during construction.
        userManager.userState.observeForever(userObserver)
    }

    fun getPurchases(): Purchases {
        return Purchases.sharedInstance
    }

    abstract fun onPackagesLoaded(appPackages: List<AppPurchasePackage>)

    abstract fun onPurchaseStateChanged()

    /**
     * Clears the selection, notifies subclasses, and then posts the common error message to the
     * modal with a delay.
     */
    fun resetWithError() {
        selectedProductId = null
        onPurchaseStateChanged()
        (this as PowerUpsManager).let {
            it.modalMutable.postValueDelayed(
                application.getString(R.string.error_common)?.let { message -> PowerUpsMessage(message, false) }
            )
        }

    }

    fun purchase(activity: Activity, purchase: AppPurchasePackage?) {
        // A null package does nothing. The selection is set and announced before the store flow
        // starts, so the UI can show the purchase in progress.
        purchase?.let { aPurchase ->
            selectedProductId = aPurchase.skuDetails?.productId
            onPurchaseStateChanged()
            // For the error callback, a user cancel only clears the selection without an error
            // modal. Other failures go through resetWithError. On success, a modal is shown whose
            // title depends on the product id, and it is null for unknown ids.
            getPurchases().purchasePackageWith(
                    activity,
                    aPurchase.purchasePackage,
                    { _, isCancelled ->
                        if (isCancelled) {
                            selectedProductId = null
                            onPurchaseStateChanged()
                        } else {
                            resetWithError()
                        }
                    },
                    { _, _ ->
                        (this as PowerUpsManager).showModal(
                            title = when (purchase.skuDetails?.productId) {
                                "world.skratch.bundle_cities_themes" -> application.getString(PowerUpsMode.BUNDLE.config().titleRes!!)
                                "world.skratch.map_themes" -> application.getString(PowerUpsMode.MAP_THEME.config().titleRes!!)
                                "world.skratch.cities_and_regions" -> application.getString(PowerUpsMode.REGIONS_CITIES.config().titleRes!!)
                                else -> null
                            }
                        )
                        // Reloads offerings, which then fetches purchaser info, so the unlock
                        // flags reflect the new purchase.
                        getPurchases().getOfferingsWith(
                            PurchaseErrorLogger(this),
                            OfferingsLoadedHandler(this)
                        )
                    })
        }
    }
}
