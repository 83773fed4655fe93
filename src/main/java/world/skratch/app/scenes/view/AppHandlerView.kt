/*
 * View with no logic of its own; all its content comes from the view_handler layout.
 */
package world.skratch.app.scenes.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class AppHandlerView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {
    override fun getLayoutRes() = R.layout.view_handler
}
