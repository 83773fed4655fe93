/*
 * Aliases FragmentNavigator and adds replaceFragment, which passes the container id, the fragment
 * and the back-stack flag straight to showFragment.
 */
package app.ui.navigation

import androidx.annotation.IdRes
import app.ui.base.BaseViewBindingFragment

typealias HistoryFragmentTransitionHandler<F> = FragmentNavigator<F>

fun FragmentNavigator<*>.replaceFragment(@IdRes containerId: Int, fragment: BaseViewBindingFragment<*>, addToBackStack: Boolean) =
    showFragment(containerId, fragment, addToBackStack)
