/*
 * Forwards a row tap to the adapter's itemClickListener with the item captured when the row was
 * bound.
 */
package settings.permission.ui

import android.view.View

import settings.permission.model.SettingsPermissionItem

class PermissionRowClickListener(
  private val adapter: PermissionItemAdapter,
  private val item: SettingsPermissionItem
) : View.OnClickListener {

  override fun onClick(v: View) {
    adapter.itemClickListener.invoke(item)
  }
}
