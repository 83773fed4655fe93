/*
 * Store price details that Gson parses from snake_case JSON keys.
 */
package world.skratch.app.services.purchase.model

import com.google.gson.annotations.SerializedName

data class AppSkuDetails(
    val productId: String,

    @SerializedName("price")
    val priceText: String,

    @SerializedName("price_amount_micros")
    val priceMicros: Double,

    @SerializedName("price_currency_code")
    val currency: String
) {
    /**
     * Converts micros to whole units, so 1_990_000 micros gives 1.99.
     */
    val priceDouble get() = (priceMicros / 1_000_000)
}
