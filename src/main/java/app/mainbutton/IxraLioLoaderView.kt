/*
 * Custom layout view whose only behaviour is supplying the loader layout resource for the base
 * class to inflate.
 */
package app.mainbutton

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class IxraLioLoaderView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseLayoutView(context, null, defStyle) {

    override fun getLayoutRes(): Int = R.layout.view_ixralio_loader
}
