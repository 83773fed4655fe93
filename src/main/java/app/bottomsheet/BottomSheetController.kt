/*
 * Registers a SlideCallback on the given bottom-sheet behaviour so slide offsets reach
 * onSlideListener, and expand() moves the sheet straight to its expanded state.
 */
package app.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetController(
    val behaviour: BottomSheetBehavior<View>
) {
    var peekHeight : Int? = null
    var onSlideListener: ((Float) -> Unit)? = null

    init {
        behaviour.addBottomSheetCallback(SlideCallback(this))
        peekHeight?.let {
            behaviour.peekHeight = it
        }
    }

    fun expand() {
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED

    }
}
