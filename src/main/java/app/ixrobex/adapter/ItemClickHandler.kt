/*
 * Forwards a click on a whole row to the adapter's listener, passing the item that row was bound
 * with.
 */
package app.ixrobex.adapter

import android.view.View
import app.ixrobex.model.AlreBexItem

class ItemClickHandler(
        private val holder: IxroBexCitiesAdapter.IxroBexCitiesViewHolder,
        private val item: AlreBexItem) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.listener.onItemClicked(item)
    }
}
