/*
 * Forwards each slide offset to the controller's current onSlideListener, looked up per event, and
 * ignores state changes.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SlideCallback(
    private val owner: BottomSheetController
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        owner.onSlideListener?.invoke(slideOffset)
    }
}
