/*
 * Rebuilds the major-cities container as a stack of horizontal rows, wrapping city views greedily
 * by their current widths. Because both the container width and each view's width are read as they
 * are now, the result depends on the views having been laid out first.
 */
package app.explore.keyinfo.cities

import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.view.configureAsRow
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.keyinfo.view.cities.ExploreKeyInfoSectionCitiesView

/** Lays the city views out in rows, starting a new row when the container width is exceeded. */
class MajorCityRowsBuilder(
    private val citiesView: ExploreKeyInfoSectionCitiesView,
    private val cities: List<MajorCityView>
) : () -> Unit {
    override fun invoke() {
        // Clearing first makes a rerun start from an empty container instead of appending a second
        // set of rows.
        citiesView.findViewById<LinearLayout>(R.id.llMajorCitiesContainer).removeAllViews()
        val containerWidth = citiesView.findViewById<LinearLayout>(R.id.llMajorCitiesContainer).width
        var innerLinearLayout = LinearLayout(citiesView.context).apply { configureAsRow() }
        citiesView.findViewById<LinearLayout>(R.id.llMajorCitiesContainer).addView(innerLinearLayout)
        // pointer holds the summed width of the views already placed in the current row.
        var pointer = 0

        cities.forEach { city ->
            (city.parent as? ViewGroup)?.removeView(city)
            pointer += city.width
            // Example: container 300, widths 120, 120, 100: pointer reaches 240, then 340 > 300,
            // so the third view opens a new row with pointer reset to 100; if the very first view
            // is wider than the container, the initial row stays empty.
            if (pointer > containerWidth) {
                innerLinearLayout = LinearLayout(citiesView.context).apply { configureAsRow() }
                innerLinearLayout.addView(city)
                citiesView.findViewById<LinearLayout>(R.id.llMajorCitiesContainer).addView(innerLinearLayout)
                pointer = city.width
            } else {
                innerLinearLayout.addView(city)
            }
        }
    }
}
