/*
 * Contract for reacting to sub-tab clicks, changes and reselection.
 */
package world.skratch.app.scenes.explore.details.container.tabs

interface ExploreSubTabCallbacks {
    fun onSubTabClicked()
    fun onSubTabsChanged()
    fun onSubTabReselected()
}
