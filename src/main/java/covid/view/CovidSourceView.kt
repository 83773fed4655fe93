/*
 * Shows one CovidSource as a clickable row. The title is written into the view when it is
 * constructed, and a click opens the source URL through the hosting Activity.
 */
package covid.view

import android.content.Context
import android.app.Activity
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.onClick
import app.util.openUrl
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidSource

class CovidSourceView(context: Context, private val source: CovidSource): BaseLayoutView(context, null, 0) {
  init {
    // The safe call leaves the title unset if the layout has no view with this id.
    findViewById<TextView>(R.id.tvSourceTitleCS)?.text = source.title
  }

  override fun getLayoutRes(): Int {
    return R.layout.view_covid_source
  }

  override fun onPostInit() {
    onClick(true) {
      // Nothing happens when the URL is null or when the context is not an Activity.
      source.url?.let { url -> (context as? Activity)?.openUrl(url) }
    }
  }
}
