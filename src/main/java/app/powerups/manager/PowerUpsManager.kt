/*
 * Wraps the shared purchase flow of PurchaseManager for three power-up products: map themes,
 * cities and regions, and a bundle of both. On construction it requests offerings, and
 * onPackagesLoaded matches the loaded packages to the three products by product id.
 * onPurchaseStateChanged turns those packages, the unlocked flags and the base class's
 * selectedProductId into a PowerUpState for the UI. showModal publishes a message through a
 * separate LiveData. The unlocked flags are public vars, and the state reflects them only after
 * the next onPurchaseStateChanged.
 */
package app.powerups.manager

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.covid.user.UserCredentialsManager
import app.powerups.model2.PowerUpItem
import app.powerups.model2.PowerUpState
import app.powerups.model2.PowerUpsMessage
import app.ui.navigation.Debouncer
import app.util.setValueDelayed
import com.google.gson.Gson
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import purchase.manager.OfferingsLoadedHandler
import purchase.manager.PurchaseErrorLogger
import purchase.manager.RestorePurchasesHandler
import purchase.manager.PurchaseManager
import world.skratch.app.services.purchase.model.AppPurchasePackage

class PowerUpsManager(
    app: Application,
    gson: Gson,
    userManager: UserCredentialsManager,
    debounceHelper: Debouncer
): PurchaseManager(app, gson, userManager, debounceHelper) {
    /**
     * Each stays null until onPackagesLoaded finds a package with the matching product id.
     */
    var mapThemesPackage: AppPurchasePackage? = null
    var citiesRegionsPackage: AppPurchasePackage? = null
    var bundlePackage: AppPurchasePackage? = null

    /**
     * PowerUpsModalNotifier and UsaFreePowerUpsManager read these to decide which modal, if any,
     * to show.
     */
    var mapThemesUnlocked = false
    var citiesRegionsUnlocked = false
    var bundleUnlocked = false

    private val powerUpsStateMutable = MutableLiveData<PowerUpState>(PowerUpState.Idle)
    val powerUpsState: LiveData<PowerUpState> = powerUpsStateMutable

    val modalMutable = MutableLiveData<PowerUpsMessage?>()
    val modal: LiveData<PowerUpsMessage?> = modalMutable

    init {
        // Runs once per instance, and both callback objects receive this manager.
        getPurchases().getOfferingsWith(PurchaseErrorLogger(this), OfferingsLoadedHandler(this))
    }

    /**
     * Derived from the map themes flag alone.
     */
    val isPremiumUser get() = mapThemesUnlocked
    val isUsaStatesEnabled get() = citiesRegionsUnlocked

    fun launchPurchase(activity: Activity, purchase: AppPurchasePackage?) = purchase(activity, purchase)

    fun restorePurchases() = getPurchases().restorePurchasesWith(PurchaseErrorLogger(this), RestorePurchasesHandler(this))

    /**
     * A null title posts null rather than a message.
     */
    fun showModal(title: String?) = Companion.showModal(this, title)

    override fun onPackagesLoaded(appPackages: List<AppPurchasePackage>) {
        // A package without skuDetails never matches. If no package matches, the field is reset to
        // null, even if an earlier load had set it.
        mapThemesPackage = appPackages.firstOrNull { it.skuDetails?.productId == "world.skratch.map_themes" }

        citiesRegionsPackage = appPackages.firstOrNull { it.skuDetails?.productId == "world.skratch.cities_and_regions" }

        bundlePackage = appPackages.firstOrNull { it.skuDetails?.productId == "world.skratch.bundle_cities_themes" }
    }

    override fun onPurchaseStateChanged() {
        // While any product is being bought (selectedProductId non-null), all three items are
        // disabled and only the matching one shows loading. For example, selectedProductId
        // "world.skratch.map_themes" gives the second item isLoading true and every item isEnabled
        // false.
        powerUpsStateMutable.value = PowerUpState.Ready(
            PowerUpItem(
                skuDetails = citiesRegionsPackage?.skuDetails,
                isPurchased = citiesRegionsUnlocked,
                isLoading = selectedProductId == "world.skratch.cities_and_regions",
                isEnabled = selectedProductId == null,
            ),
            PowerUpItem(
                skuDetails = mapThemesPackage?.skuDetails,
                isPurchased = mapThemesUnlocked,
                isLoading = selectedProductId == "world.skratch.map_themes",
                isEnabled = selectedProductId == null,
            ),
            PowerUpItem(
                skuDetails = bundlePackage?.skuDetails,
                isPurchased = bundleUnlocked,
                isLoading = selectedProductId == "world.skratch.bundle_cities_themes",
                isEnabled = selectedProductId == null,
            )
        )
    }

    companion object {
        /**
         * Wraps a non-null message together with dismissOnAction, which defaults to true, and
         * posts it with setValueDelayed.
         */
        fun showModal(powerUpsManager: PowerUpsManager, message: String?, dismissOnAction: Boolean = true) {
            powerUpsManager.modalMutable.setValueDelayed(message?.let { PowerUpsMessage(it, dismissOnAction) })
        }
    }

    /**
     * True for any package name that contains the lowercase substring beta.
     */
    val isBetaBuild: Boolean get() = application.packageName.contains("beta")
}
