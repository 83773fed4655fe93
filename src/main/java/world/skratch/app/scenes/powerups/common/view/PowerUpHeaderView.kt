/*
 * A power-up header that pairs the shared header view with a pager of messages and a page
 * indicator. Binding a design item sizes the pager, fills its adapter with the resolved message
 * strings and shows the first page's icon. Each later page change swaps the header icon to that
 * message's imageId. The adapter is created in initViews, so the item must not be bound before
 * that runs.
 */
package world.skratch.app.scenes.powerups.common.view

import android.content.Context
import android.util.AttributeSet
import app.powerups.adapter.PowerUpPagerAdapter
import app.powerups.model.PowerUpDesignItem
import app.powerups.model.PowerUpModalRcItem
import app.ui.base.BaseLayoutView
import app.ui.view.setHeight
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_pu_header.view.*
import app.ui.view.dpToPx
import app.ui.view.addPageChangeListener
import world.skratch.app.R

class PowerUpHeaderView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    companion object {
        /**
         * Index of the message whose icon is shown right after binding.
         */
        const val defaultPosition = 0
    }

    /**
     * Assigned in initViews; binding a design item before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: PowerUpPagerAdapter

    override fun onPostInit() {
        vpPuModalRcMessages?.addPageChangeListener { updateIconForPage(it) }
    }

    override fun initViews() {
        pagerAdapter = PowerUpPagerAdapter()
        vpPuModalRcMessages.adapter = pagerAdapter
    }

    override fun getLayoutRes() = R.layout.view_pu_header

    var powerUpDesignItem: PowerUpDesignItem? = null
        set(value) {
            field = value
            powerUpHeaderHeaderView.powerUpDesignItem = value

            // Long messages get a 88dp pager and others 44dp; at a density of 2.0 that is 176px or
            // 88px.
            vpPuModalRcMessages.setHeight(context.dpToPx(if (value!!.hasLongMessage) 88f else 44f).toInt())

            pagerAdapter.items = value.messages.map { message ->
                PowerUpModalRcItem(context.getString(message.messageResId), message.isNew)
            }
            // The adapter's items list is replaced wholesale, so the pager is told to redraw every
            // page.
            pagerAdapter.notifyDataSetChanged()

            updateIconForPage(defaultPosition)

            piPuModalRcMessage.viewPager = vpPuModalRcMessages
            // The indicator shows only when there are at least two pages: one message gives a size
            // of 1, and 1 > 1 is false, so it is hidden.
            piPuModalRcMessage.showGone((powerUpDesignItem?.messages?.size ?: 0) > 1)
        }

    /**
     * Does nothing until a design item is bound. position must be a valid index into that item's
     * messages.
     */
    fun updateIconForPage(position: Int) {
        powerUpDesignItem?.let {
            powerUpHeaderHeaderView.iconImageRes = it.messages[position].imageId
        }
    }
}
