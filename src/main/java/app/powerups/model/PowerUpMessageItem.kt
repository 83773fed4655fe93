package app.powerups.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A message for the modal.
 */
data class PowerUpMessageItem(
    @DrawableRes val imageId: Int,
    @StringRes val messageResId: Int,
    val isNew: Boolean = false
)
