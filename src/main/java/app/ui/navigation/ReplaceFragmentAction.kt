/*
 * A transaction step that replaces the container's contents with the fragment, tagged with its
 * class string, so fragments of the same class share one tag.
 */
package app.ui.navigation

import androidx.fragment.app.FragmentTransaction
import app.ui.base.BaseViewBindingFragment

class ReplaceFragmentAction(
        val navigator: FragmentNavigator<*>,
        val fragment: BaseViewBindingFragment<*>,
        val containerId: Int
) : (FragmentTransaction) -> Unit {

    override fun invoke(p1: FragmentTransaction) {
        val tag = fragment.javaClass.toString()
        p1.replace(containerId, fragment, tag)
    }

}
