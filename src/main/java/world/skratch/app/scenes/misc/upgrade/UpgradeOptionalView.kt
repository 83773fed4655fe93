/*
 * Shows the optional-upgrade layout, and a click on the view finishes the hosting screen when its
 * context is an Activity; otherwise the click does nothing.
 */
package world.skratch.app.scenes.misc.upgrade

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import app.ui.view.onClick

internal class UpgradeOptionalView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {
    override fun getLayoutRes(): Int =
        R.layout.view_upgrade_optional

    override fun onPostInit() {
        onClick { (context as? Activity)?.finish() }
    }
}
