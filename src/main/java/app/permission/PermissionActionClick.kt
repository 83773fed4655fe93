/*
 * Click action for the location permission screen, where type 0 drives the primary button and type
 * 1 the secondary one; every known path acts on the given fragment.
 */
package app.permission

import app.ui.view.hideKeyboard

class PermissionActionClick(private val clickType: Int, private val fragment: PermissionLocationFragment) : () -> Unit {
    override fun invoke() {
        when (clickType) {
            // Primary action depends on the current location permission state
            0 -> when (fragment.viewModel.permissionState.value?.ordinal) {
                0 -> fragment.dismiss()
                // This is the only known branch that leaves the screen open; all the others end in
                // dismiss.
                1 -> fragment.permissionChecker.requestLocationPermission(fragment)
                else -> {
                    // Reached for any other ordinal, and also while the state has no value yet,
                    // since a null state gives a null ordinal.
                    val activity = fragment.activity
                    if (activity != null) {
                        activity?.hideKeyboard()
                    }
                    fragment.dismiss()
                }
            }
            1 -> fragment.dismiss()
            else -> throw NullPointerException()
        }
    }
}
