/*
 * Compares permission rows for a diff. Two rows are the same item when their ids match, and
 * unchanged when their checked flags match, so a change to only the title or icon triggers no
 * rebind.
 */
package app.settings.permission.adapter

import settings.permission.model.SettingsPermissionItem
import app.ui.navigation.ListDiffCallback

class PermissionDiffCallback(
    oldItems: List<SettingsPermissionItem>,
    newItems: List<SettingsPermissionItem>
): ListDiffCallback<SettingsPermissionItem>(oldItems, newItems) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].isChecked == newItems[newItemPosition].isChecked

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id
}
