/*
 * Gives BaseLayoutView the view_visitedstate_placeholder layout resource and adds no other members
 * or behaviour.
 */
package world.skratch.app.scenes.view.visitedstatebutton

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class VisitedStatePlaceholderView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {
    override fun getLayoutRes(): Int { return R.layout.view_visitedstate_placeholder }
}
