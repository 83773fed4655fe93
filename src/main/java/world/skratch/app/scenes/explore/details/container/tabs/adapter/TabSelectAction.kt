/*
 * Click action that forwards a tab row's tap to its holder, which reports its position.
 */
package world.skratch.app.scenes.explore.details.container.tabs.adapter

import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

class  TabSelectAction(private val owner: TabAdapter.TabViewHolder, item: ExploreTabItem) : () -> Unit {
    override fun invoke() {
        owner.select()
    }
}
