/*
 * Provides the resend control on the PIN screen. A tap on the repeat icon starts its rotate
 * animation, and onResendClicked is invoked through that animation call rather than directly from
 * the tap. showProgress switches the view between the icon and a progress text and bar.
 */
package world.skratch.app.scenes.signuponboarding.signuplogin.credentials.view.pin

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import app.core.common.presentation.effects.animation.startRotateAnimation
import app.ui.base.BaseLayoutView
import app.ui.view.showGone

import kotlinx.android.synthetic.main.view_pin_timeout.view.*

import app.ui.view.onClick

import world.skratch.app.R

class PinTimeoutView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {


    override fun getLayoutRes(): Int = R.layout.view_pin_timeout


    var valueAnimator: ValueAnimator? = null
    var onResendClicked: (() -> Unit)? = null

    override fun onPostInit() {
        imgRepeatPT.onClick {
            // The callback is handed to startRotateAnimation, so the resend runs from it rather
            // than straight from the click.
            imgRepeatPT.startRotateAnimation {
                onResendClicked?.invoke()
            }
        }
    }


    /**
     * True shows the repeat icon and hides the progress text and bar; false does the opposite.
     */
    fun showProgress(show: Boolean) {
        imgRepeatPT.showGone(show)
        tvProgressPT.showGone(!show)
        progressBarPT.showGone(!show)
    }
}
