package app.powerups.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Explains what kinds of graphics and text to show on the modal.
 */
data class PowerUpDesignItem(
    @DrawableRes val headerImageId: Int,
    @StringRes val titleResId: Int?,
    val messages: List<PowerUpMessageItem>,

    @ColorRes val tintColorRes: Int,

    /**
     * Message shown after a successful purchase.
     */
    @StringRes val purchasedSuccessMessageRes: Int?,

    /**
     * True if the message is longer.
     */
    val hasLongMessage: Boolean = false,

    /**
     * Whether the icon may be tinted.
     */
    val iconTintable: Boolean = true
) {
    val color get() = tintColorRes
}
