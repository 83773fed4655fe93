/*
 * A fixed-layout button whose root background is tinted once with the colorWIL colour when its
 * views are set up; it exposes no properties to change afterwards.
 */
package world.skratch.app.scenes.places.territoryinfopanel.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_territoryinfo_lived.view.*
import app.ui.view.getColorCompat
import world.skratch.app.R

class TIButtonLived(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {

    override fun initViews() = rootLayoutTL.run {
        // The explicit this@TIButtonLived qualifier resolves context to the button's own context
        // rather than the inner layout's.
        backgroundTintList = ColorStateList.valueOf(this@TIButtonLived.context.getColorCompat(R.color.colorWIL))
    }

    override fun getLayoutRes() = R.layout.view_territoryinfo_lived
}
