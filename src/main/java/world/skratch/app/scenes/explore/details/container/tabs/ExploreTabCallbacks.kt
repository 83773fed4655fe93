/*
 * Contract for reacting to top-level tab clicks and reselection.
 */
package world.skratch.app.scenes.explore.details.container.tabs

interface ExploreTabCallbacks {
    fun onTabClicked()
    fun onTabReselected()
}
