/*
 * A power-up header for the cities and regions power-up. It wraps the shared header view, marks
 * the third message line with a "new" flag and wires an action handler on the first message.
 * Binding a design item forwards it to the nested header and then replaces the icon with a fixed
 * drawable.
 */
package world.skratch.app.scenes.powerups.common.view

import android.content.Context
import android.util.AttributeSet
import app.powerups.header.text.HeaderTextSizeSync
import app.powerups.model.PowerUpDesignItem
import app.ui.base.BaseLayoutView
import app.ui.view.addNewFlagToEnd
import app.core.main.ui.extensions.setActionListener
import kotlinx.android.synthetic.main.view_pu_header_citiesregions.view.*
import world.skratch.app.R

class PowerUpHeaderRcView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    override fun initViews() {
        tvMessage3.addNewFlagToEnd()
        // The HeaderTextSizeSync handler gets this whole view, not only tvMessage1.
        tvMessage1.setActionListener(actionHandler = HeaderTextSizeSync(this))
    }

    override fun getLayoutRes() = R.layout.view_pu_header_citiesregions

    var powerUpDesignItem: PowerUpDesignItem? = null
        set(value) {
            field = value
            // The icon is assigned after the item, so the fixed drawable replaces whatever the
            // nested header showed while binding.
            powerUpHeaderHeaderView.apply {
                powerUpDesignItem = value
                iconImageRes = R.drawable.ic_pu_rc_modal_icon1
            }
        }
}
