/*
 * One power-up's optional store details plus its purchased, loading and enabled flags.
 */
package app.powerups.model2

import world.skratch.app.services.purchase.model.AppSkuDetails

data class PowerUpItem(
        val skuDetails: AppSkuDetails?,
        val isPurchased: Boolean,
        val isLoading: Boolean,
        val isEnabled: Boolean
)
