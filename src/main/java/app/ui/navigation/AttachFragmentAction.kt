/*
 * A transaction step that shows an already added fragment; FragmentNavigator runs it after every
 * back-stack change.
 */
package app.ui.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class AttachFragmentAction(
        val fragment: Fragment
) : (FragmentTransaction) -> Unit {

    override fun invoke(p1: FragmentTransaction) {
        p1.show(fragment)
    }
}
