/*
 * A callable that, each time it runs, passes its fixed visible flag to showGone on the search
 * view's cancel TextView.
 */
package app.search

import android.widget.TextView
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.scenes.view.SearchView

class SearchCancelAction(val searchView: SearchView, val visible: Boolean) : () -> Unit {
    override fun invoke() {
        searchView.findViewById<TextView>(R.id.tvVSCancel).showGone(visible)
    }

}
