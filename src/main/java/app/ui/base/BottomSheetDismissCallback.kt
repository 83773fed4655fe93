/*
 * Turns a bottom sheet reaching the hidden state into a user dismissal of its fragment, so a
 * swipe-away counts like a scrim tap.
 */
package app.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetDismissCallback(
    private val sheet: BaseSheetDialogFragment<*>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.dismissByUser()
        }
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
