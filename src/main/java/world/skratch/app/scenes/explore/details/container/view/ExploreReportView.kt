/*
 * Forwards clicks from two report buttons to an ExploreTabCallbacks listener. The inaccurate
 * button calls onTabClicked and the improvement button calls onTabReselected.
 */
package world.skratch.app.scenes.explore.details.container.view

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_explore_report.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.ExploreTabCallbacks
import app.ui.base.BaseLayoutView

class ExploreReportView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

  override fun getLayoutRes(): Int =
    R.layout.view_explore_report

  override fun onPostInit() {

    btnInaccurateVER.setOnClickListener {
      // The listener is read when the click happens, so it can be assigned before or after
      // onPostInit. A null listener ignores the click.
      listener?.onTabClicked()
    }

    btnImprovementVER.setOnClickListener {
      listener?.onTabReselected()
    }
  }

  var listener: ExploreTabCallbacks? = null
}
