/*
 * Toolbar that shows a place's name, plus a flag when the place is a Territory, and forwards back,
 * view-on-map and share clicks to an ExploreSubTabCallbacks listener. The host sets two values
 * that drive the embedded ExploreContentImageView. contentImageHeight sizes the image and shifts
 * it, and scrollPercent fades the map button, image and title against one another. Each setter
 * writes straight to the child views.
 */
package world.skratch.app.scenes.explore.details.container.view

import android.content.Context
import android.util.AttributeSet
import app.ui.view.dpToPx
import app.ui.view.loadImage
import app.ui.view.onClick
import kotlinx.android.synthetic.main.view_explore_toolbar.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.ExploreSubTabCallbacks
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.Territory
import app.ui.base.BaseLayoutView
import app.ui.view.setHeight
import app.ui.view.show
import app.ui.view.showGone

class ExploreToolBar(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

  override fun getLayoutRes(): Int =
    R.layout.view_explore_toolbar

  override fun onPostInit() {

    // Back calls onSubTabClicked, view on map calls onSubTabsChanged, and share calls
    // onSubTabReselected. The listener is looked up on each click.
    btnBackET.onClick { onExploreTabBarClickListener?.onSubTabClicked() }
    btnViewOnMapET.onClick { onExploreTabBarClickListener?.onSubTabsChanged() }
    btnShareET.onClick { onExploreTabBarClickListener?.onSubTabReselected() }
  }

  var territory: BasePlace? = null
    set(value) {
      field = value
      // The flag is loaded only for a Territory. Any other place, or null, hides the flag view,
      // and a null place clears the name text.
      imgTerritoryFlagET.showGone(value is Territory)
      if (value is Territory) imgTerritoryFlagET.loadImage(value.flagAssetName, R.drawable.ic_flag_placeholder)
      tvTerritoryNameET.text = value?.name
    }

  var imageUrl: String? = null
    set(value) {
      field = value
      contentImageViewVET.imageUrl = value
    }

  var contentImageHeight: Float = 0f
    set(value) {
      field = value
      contentImageViewVET.setHeight(field.toInt())
      // Shift the image up by half of the height that exceeds 112dp
      val diff = (field - context.dpToPx(112.0f))

      // For a height 100dp above 112dp, diff equals 100dp in pixels and the image moves up by
      // 50dp. Heights below 112dp give a positive translation, which moves the image down.
      val calculatedPercent = 0.5f * diff
      val newPercent = (-1.0f * calculatedPercent)
      contentImageViewVET.translationY = newPercent
    }

  var scrollPercent: Float = 0f
    set(value) {
      field = value
      // At scrollPercent 0.95 the map button alpha is 0.05, the title alpha is 0.5 and the image
      // fadePercent is 0.05.
      btnViewOnMapET.alpha = (1 - scrollPercent)
      // The territory title fades in over the last 10% of the scroll
      layoutTerritory.alpha = if (scrollPercent > 0.9f) (scrollPercent - 0.9f) * 10 else 0.0f
      contentImageViewVET.fadePercent = (1 - scrollPercent)

      // show receives false once scrollPercent reaches 1.
      contentImageViewVET.show(scrollPercent < 1.0f)
    }


  fun setViewOnMapVisible(isVisible: Boolean) {
    btnViewOnMapET.showGone(isVisible)
  }

  var onExploreTabBarClickListener: ExploreSubTabCallbacks? = null
}
