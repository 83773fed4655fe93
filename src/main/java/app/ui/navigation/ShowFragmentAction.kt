/*
 * A transaction step that adds the fragment to the container, tagged with its class string, and
 * records that tag in the navigator's addedTags. A back-stack entry is made only when
 * addToBackStack is false.
 */
package app.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ShowFragmentAction(
        val navigator: FragmentNavigator<*>,
        val fragment: Fragment,
        val containerId: Int,
        val addToBackStack: Boolean
) : (FragmentTransaction) -> Unit {

    override operator fun invoke(data: FragmentTransaction) {
        val tag = fragment.javaClass.toString()
        data.add(containerId, fragment, tag)
        if (!addToBackStack) {
            data.addToBackStack(tag)
        }
        navigator.addedTags.add(tag)
    }
}
