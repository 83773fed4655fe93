/*
 * Lists COVID data sources by building one CovidSourceView for each CovidSource inside a
 * container.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import covid.view.CovidSourceView
import kotlinx.android.synthetic.main.view_covid_section_sources.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidSource

class CovidSectionSourceView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var sources: List<CovidSource>? = null
        set(value) {
            field = value

            // Clearing first keeps the rows equal to the latest list, so setting three sources and
            // then two leaves two rows, and null or an empty list leaves none.
            llSourceContainerCSS.removeAllViews()

            value?.forEach {
                val item = CovidSourceView(context, it)
                llSourceContainerCSS.addView(item)
            }
        }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_sources

}
