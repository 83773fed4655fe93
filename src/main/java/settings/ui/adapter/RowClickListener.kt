/*
 * Forwards a row tap, with the item bound to that row, to the owning adapter's clickListener.
 */
package settings.ui.adapter

import android.view.View
import settings.model.SettingsMenuItem

class RowClickListener(private val holder: SettingsAdapter.ViewHolder, private val item: SettingsMenuItem) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.clickListener(item)
    }
}
