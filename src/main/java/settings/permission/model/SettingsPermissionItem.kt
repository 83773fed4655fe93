/*
 * Holds one permission row's display data, including whether it is checked.
 */
package settings.permission.model

import androidx.annotation.DrawableRes

data class SettingsPermissionItem(
  val id: String,
  val title: String,
  val subTitle: String,
  @DrawableRes val iconRes: Int,
  val isChecked: Boolean
)
