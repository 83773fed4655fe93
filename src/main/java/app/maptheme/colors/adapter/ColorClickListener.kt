/*
 * Click handler for one color row: it allows a smooth scroll only when the feature is unlocked,
 * then hands the feature to the adapter's selection callback.
 */
package app.maptheme.colors.adapter

import android.view.View
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.purchase.model.LockableFeature

class ColorClickListener(
  private val adapter: ColorsAdapter,
  private val feature: LockableFeature<MapColors>
) : View.OnClickListener {

  override fun onClick(view: View) {
    adapter.smoothScroll = !feature.isLocked
    adapter.onItemSelected(feature)
  }
}
