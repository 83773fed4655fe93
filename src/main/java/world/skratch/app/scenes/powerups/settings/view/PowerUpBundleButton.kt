/*
 * Renders a power-up bundle purchase button from a PowerUpItem and a saving text. bind stores both
 * values and each setter re-renders, so updateViews always works from the latest pair. The labels
 * are built from string resources plus the SKU price and saving text, and while the item is
 * loading a progress bar takes their place.
 */
package world.skratch.app.scenes.powerups.settings.view

import android.content.Context
import android.util.AttributeSet

import app.powerups.model2.PowerUpItem
import app.ui.base.BaseLayoutView
import app.ui.view.showGone

import kotlinx.android.synthetic.main.view_pu_bundle_button.view.*

import world.skratch.app.R

class PowerUpBundleButton(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int = R.layout.view_pu_bundle_button

    private var powerUpItem: PowerUpItem? = null
    private var savingText: String? = null

    private fun setPowerUpItem(powerUpItem: PowerUpItem?) {
        this.powerUpItem = powerUpItem
        updateViews()
    }

    private fun setSaving(savingText: String?) {
        this.savingText = savingText
        updateViews()
    }

    /**
     * Each setter calls updateViews, so one bind renders twice, and only the second render sees
     * both new values.
     */
    fun bind(powerUpItem: PowerUpItem, saving: String?) {
        setPowerUpItem(powerUpItem)
        setSaving(saving)
    }

    fun updateViews() {
        // Until an item has been bound, nothing is rendered and the layout's defaults stay
        // visible.
        powerUpItem?.let { powerUp ->

            val unlockAllText = "${context.getString(
                R.string.pu_unlock_all
            )} ${powerUp.skuDetails?.priceText.orEmpty()}"
            tvPuUnlockBoth.text = unlockAllText

            val saveText = "${context.getString(R.string.pu_save)} $savingText"
            tvPuUnlockBothSave.text = saveText

            // The bar and the two labels always get opposite visibility from the same isLoading
            // flag.
            progressBarPuBothUnlock.showGone(powerUp.isLoading)

            tvPuUnlockBoth.showGone(!powerUp.isLoading)
            tvPuUnlockBothSave.showGone(!powerUp.isLoading)
        }
    }
}
