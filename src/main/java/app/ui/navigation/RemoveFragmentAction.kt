/*
 * A transaction step that hides, rather than removes, a fragment; FragmentNavigator uses it before
 * showing another one.
 */
package app.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class RemoveFragmentAction(
        val fragment: Fragment
) : (FragmentTransaction) -> Unit {

    override fun invoke(p1: FragmentTransaction) {
        p1.hide(fragment)
    }
}
