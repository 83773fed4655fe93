/*
 * Opens CovidStandaloneActivity for a clicked region and passes its id as the key_place_id extra;
 * a null region or null id starts nothing.
 */
package app.ixralio.ui

import android.content.Intent
import world.skratch.app.scenes.explore.usastates.ui.CovidStandaloneActivity
import world.skratch.app.services.manager.places.model.places.Region

class RegionClickHandler(val fragment: MainControllerFragment) : (Region?) -> Unit {
    override fun invoke(place: Region?) {
        (place?.id)?.let {
            // requireActivity throws if the fragment is not attached to an activity.
            fragment.requireActivity().startActivity(
                Intent(
                    fragment.requireActivity(),
                    CovidStandaloneActivity::class.java
                ).putExtra("key_place_id", it)
            )
        }
    }
}
