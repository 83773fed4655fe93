/*
 * Compound view that only hands the view_button_back_rounded_stroke layout to BaseLayoutView and
 * adds no behaviour of its own.
 */
package world.skratch.app.scenes.view.button

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class AppRoundedStrokeBackButton(
    context: Context, attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int {
        return R.layout.view_button_back_rounded_stroke
    }
}
