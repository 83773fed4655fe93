/*
 * Callbacks for tutorial page changes and for reaching the last page.
 */
package onboarding.tutorial.container.listeners

interface TutorialPageListener {

    fun onPageChanged(previousPosition: Int, newPosition: Int)

    fun onLastItemReached()
}
