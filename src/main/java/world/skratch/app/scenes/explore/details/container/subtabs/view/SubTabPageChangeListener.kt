/*
 * Moves the sub-tab view's pager to the chosen index with animation; a null pager makes it a
 * no-op.
 */
package world.skratch.app.scenes.explore.details.container.subtabs.view

import world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabView

class  SubTabPageChangeListener(private val view: ExploreSubTabView): (Int)->Unit {
    override fun invoke(index: Int) {
        view.viewPager?.setCurrentItem(index, true)
    }
}
