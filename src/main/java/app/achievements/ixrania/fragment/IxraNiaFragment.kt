/*
 * Hosts the city list. The binding comes from CityListBindingInflater, and the adapter exists from
 * construction but is attached to the RecyclerView only in onViewReady. setCities hands each new
 * list to that adapter.
 */
package app.achievements.ixrania.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.achievements.ixrania.adapter.IxraNiaAdapter
import app.achievements.ixrania.container.model.AchievementRcItem
import app.explore.binding.EmptyRecyclerBinding
import app.ui.base.BaseViewBindingFragment

class IxraNiaFragment :
    BaseViewBindingFragment<EmptyRecyclerBinding>() {
    var items: List<AchievementRcItem>? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EmptyRecyclerBinding =
        CityListBindingInflater
    val adapter = IxraNiaAdapter()

    override fun onViewReady() {
        binding.recyclerView.adapter = adapter
    }

    fun setCities(cities: List<AchievementRcItem>?) {
        items = cities
        adapter.items = cities
        // Every row is redrawn, since no item-level changes are worked out.
        adapter.notifyDataSetChanged()
    }
}
