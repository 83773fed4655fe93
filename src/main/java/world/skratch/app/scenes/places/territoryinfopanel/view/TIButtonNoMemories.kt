/*
 * A plain view that only inflates the "no memories" layout; it has no properties or behaviour of
 * its own.
 */
package world.skratch.app.scenes.places.territoryinfopanel.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class TIButtonNoMemories(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    override fun getLayoutRes() = R.layout.view_territoryinfo_nomemories
}
