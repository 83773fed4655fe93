/*
 * Click action that forwards a sub-tab row's tap to its holder, which reports its position.
 */
package world.skratch.app.scenes.explore.details.container.tabs.subtabs

import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem

class SubTabSelectAction(private val owner: SubTabAdapter.SubTabViewHolder, item: ExploreTabItem): ()->Unit {
    override fun invoke() {
        owner.select()
    }
}
