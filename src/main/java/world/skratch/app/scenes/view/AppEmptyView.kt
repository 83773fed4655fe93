/*
 * Placeholder view that shows an EmptyState's icon, message and optional action, and reports taps
 * on the action together with the current state.
 */
package world.skratch.app.scenes.view

import android.content.Context
import android.util.AttributeSet
import app.search.EmptyState
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import app.ui.view.onClick
import kotlinx.android.synthetic.main.view_empty.view.*
import world.skratch.app.R

class AppEmptyView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.view_empty

    var emptyState: EmptyState? = null
        set(value) {
            field = value
            // A null state hides the whole view. For a non-null one, each resource is applied only
            // when present, so a state with no icon or message keeps whatever the previous state
            // set.
            showGone(value != null)
            value?.let {
                it.iconRes()?.let { imgIcon.setImageResource(it) }
                it.messageRes()?.let { tvMessage.setText(it) }
                it.actionRes()?.let { tvAction.setText(it) }
                tvAction.showGone(it.actionRes() != null)
            }
        }

    var actionClickListener: ((EmptyState?) -> Unit)? = null

    override fun onPostInit() {
        tvAction.onClick { actionClickListener?.invoke(emptyState) }
    }
}
