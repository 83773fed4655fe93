/*
 * Lists transport systems in a RecyclerView backed by one TransportSystemAdapter, and clicks are
 * forwarded to onTransportSystemClicked. setupRecyclerView runs from initViews and again on each
 * transportSystems assignment.
 */
package world.skratch.app.scenes.explore.details.transport.view.metro

import android.content.Context
import android.util.AttributeSet
import app.explore.transport.system.TransportSystemAdapter
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_explore_transport_section_metrosystems.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreTransportSystem

class ExploreTransportSectionMetroSystemsView (context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs) {

    /**
     * The callback is read when a click happens, so a listener set later still receives clicks.
     */
    private val adapter = TransportSystemAdapter {
        onTransportSystemClicked?.invoke(it)
    }

    override fun getLayoutRes(): Int = R.layout.view_explore_transport_section_metrosystems

    override fun initViews() {
        setupRecyclerView()
    }

    var transportSystems: List<ExploreTransportSystem>? = null
        set(value) {
            field = value
            // Null or empty passes false to showGone.
            this.showGone(transportSystems?.isNotEmpty() ?: false)
            // Attaches the same adapter again, so the list binds to the RecyclerView whenever it
            // is set.
            setupRecyclerView()
            adapter.systems = transportSystems
            // Rebinds every row, because the whole list may have changed.
            adapter.notifyDataSetChanged()
        }

    var onTransportSystemClicked: ((transportSystem: ExploreTransportSystem) -> Unit)? = null

    fun setupRecyclerView() {
        recyclerViewMetroSystemsTSM.isNestedScrollingEnabled = true
        recyclerViewMetroSystemsTSM.adapter = adapter
    }
}
