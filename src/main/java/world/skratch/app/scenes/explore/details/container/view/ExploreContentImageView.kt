/*
 * Shows a remotely loaded image under a mask whose opacity follows fadePercent, and each property
 * setter applies its value to the child views as soon as it is assigned.
 */
package world.skratch.app.scenes.explore.details.container.view

import android.content.Context
import android.util.AttributeSet
import app.ui.view.loadImage
import kotlinx.android.synthetic.main.view_explore_contentimage.view.*
import world.skratch.app.R
import app.ui.base.BaseLayoutView

class ExploreContentImageView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_explore_contentimage

    var imageUrl: String? = null
        set(value) {
            field = value
            // A null URL is passed on to loadImage as an empty string.
            imgImageEC.loadImage(value.orEmpty())
        }

    var fadePercent: Float = 0f
        set(value) {
            field = value
            // A fadePercent of 0 makes the mask fully opaque and 1 makes it fully transparent, so
            // 0.3 gives an alpha of 0.7.
            viewMaskEC.alpha = (1 - fadePercent)
        }
}
