/*
 * Shows a button with a title and a Lottie loading animation that take turns on screen.
 * actionTitle writes straight into the text view. Setting loading swaps the title for the
 * animation, plays or cancels it, and disables the view while loading.
 */
package world.skratch.app.scenes.signuponboarding.scanmap.view

import android.content.Context
import android.util.AttributeSet

import app.ui.base.BaseLayoutView
import app.ui.view.showGone

import kotlinx.android.synthetic.main.view_scanmap_button.view.*

import world.skratch.app.R

class ScanMapButton(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int = R.layout.view_scanmap_button


    var actionTitle: String? = null
        set(value) {
            field = value
            tvActionSB.text = value
        }

    var loading: Boolean = false
        set(value) {
            field = value
            tvActionSB.showGone(!value)
            lottieAnimationLoadingSB.showGone(value)

            if (value) {
                lottieAnimationLoadingSB.playAnimation()
            } else {
                // Cancelling stops the animation from running on after it is hidden.
                lottieAnimationLoadingSB.cancelAnimation()
            }
            // Disabled while loading, so the button can't be triggered again until loading is
            // cleared.
            isEnabled = !value
        }
}
