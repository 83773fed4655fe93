/*
 * A bottom sheet offering an optional upgrade. Once its view is ready, the upgrade button opens
 * the store page from the host activity and then dismisses the sheet.
 */
package app.upgrade

import android.widget.TextView
import app.core.util.extensions.openStorePage
import app.ui.view.onClick
import app.ui.base.BaseBottomSheetFragment
import world.skratch.app.R

class UpgradeOptionalFragment : BaseBottomSheetFragment(R.layout.fragment_upgrade_optional) {

    override fun onPostViewReady() {
        requireView().findViewById<TextView>(R.id.btnUpgradeUO).onClick {
            // With no attached activity, the store page is skipped but the sheet is still
            // dismissed.
            activity?.openStorePage()
            dismiss()
        }
    }

}
