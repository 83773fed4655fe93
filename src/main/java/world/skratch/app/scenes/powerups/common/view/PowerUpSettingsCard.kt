/*
 * A settings card for one power-up. It combines a header bound from a PowerUpDesignItem with
 * purchase state from a PowerUpItem, and forwards unlock-button clicks to a caller-supplied
 * listener. The design item fixes the accent colour of the price and the button. The purchase item
 * switches the card between priced, loading and purchased layouts and sets the button's opacity.
 */
package world.skratch.app.scenes.powerups.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.powerups.model.PowerUpDesignItem
import app.powerups.model2.PowerUpItem
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_pu_settings_card.view.*
import app.ui.view.getColorCompat
import app.ui.view.onClick
import world.skratch.app.R

class PowerUpSettingsCard(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    override fun initViews() {
        // Children are clipped to the root's outline, so content cannot draw past the card's
        // background shape.
        rootLayoutPSC.clipToOutline = true
    }

    override fun onPostInit() {
        btnPuScUnlock.onClick {
            // The click is ignored while no listener is assigned.
            onActionClickedListener?.invoke()
        }
    }

    override fun getLayoutRes() = R.layout.view_pu_settings_card

    var powerUpDesignItem: PowerUpDesignItem? = null
        set(value) {
            field = value
            pmvSettingsHeader.powerUpDesignItem = value
            // One resolved colour drives both the price text and the button background. A null
            // item throws because of !!.
            context.getColorCompat(value!!.tintColorRes).let {
                tvPuRcPrice.setTextColor(it)
                btnPuScUnlock.backgroundTintList = ColorStateList.valueOf(it)
            }
        }

    var powerUpItem: PowerUpItem? = null
        set(value) {
            field = value
            // A null item leaves the current views as they are.
            if (value == null) return
            this.isEnabled = value.isEnabled
            // With no skuDetails the price text is set to null and shows nothing.
            tvPuRcPrice.text = value.skuDetails?.priceText

            // The unlock label and the progress bar are mutually exclusive, so exactly one of them
            // is visible.
            tvPuRcUnlock.showGone(!value.isLoading)
            progressBarPuRcUnlock.showGone(value.isLoading)

            // A purchased item hides the button and the price and shows the enabled layout; an
            // unpurchased one does the reverse.
            btnPuScUnlock.showGone(!value.isPurchased)
            tvPuRcPrice.showGone(!value.isPurchased)
            layoutPuRcEnabled.showGone(value.isPurchased)

            // The button is dimmed only when it is both disabled and not loading. For example,
            // isEnabled false with isLoading true still gives 1f.
            btnPuScUnlock.alpha = if (value.isEnabled || value.isLoading) 1f else 0.4f
        }

    var onActionClickedListener: (() -> Unit)? = null
}
