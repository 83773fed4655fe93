/*
 * Handles clicks on one country row and reports the bound territory's place id through the owning
 * adapter's item listener.
 */
package app.settings.wil.adapter

import android.view.View
import world.skratch.app.services.manager.places.model.markable.AlreBex

class WilCountryClickListener(
    private val holder: WilCountryAdapter.WilCountryViewHolder,
    private val territory: AlreBex
): View.OnClickListener {

    override fun onClick(v: View?) { holder.adapter.itemClickListener.onItemClick(territory.place.id) }
}
