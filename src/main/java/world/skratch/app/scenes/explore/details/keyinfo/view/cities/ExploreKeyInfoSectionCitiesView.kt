/*
 * Shows a capital city and a set of major-city views. exploreInfo fills in the capital name and
 * pin image. majorCities builds one MajorCityView per city and gives each a click action that also
 * receives this section. Once the first view is measured, the whole list goes to
 * MajorCityRowsBuilder. Taps on the capital container report its city code through
 * onCityClickedListener.
 */
package world.skratch.app.scenes.explore.details.keyinfo.view.cities

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.explore.keyinfo.cities.MajorCityClickAction
import app.explore.keyinfo.cities.MajorCityRowsBuilder
import app.explore.keyinfo.cities.MajorCityView
import app.ui.base.BaseLayoutView
import app.ui.view.afterMeasured
import app.ui.view.loadImage
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo
import world.skratch.app.services.manager.places.model.places.City

class ExploreKeyInfoSectionCitiesView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_section_cities

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvCapitalCityNameSC).text = field?.capitalCity?.name
            findViewById<ImageView>(R.id.imgCapitalCityPinSC)
                .loadImage(field?.capitalCityImageUrl ?: "")
        }

    var majorCities: List<City>? = null
        set(value) {
            field = value

            // Clearing first keeps repeated assignments from stacking old city views.
            findViewById<LinearLayout>(R.id.llMajorCitiesContainer).removeAllViews()
            val majorCityViews = field?.map { city ->
                MajorCityView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    this.city = city
                    onClick(action = MajorCityClickAction(this, city, this@ExploreKeyInfoSectionCitiesView))
                }
            }
            majorCityViews?.forEach { majorCityView ->
                findViewById<LinearLayout>(R.id.llMajorCitiesContainer).addView(majorCityView)
            }

            // A null or empty list leaves the container empty and never reaches
            // MajorCityRowsBuilder.
            majorCityViews?.firstOrNull()?.afterMeasured(f = MajorCityRowsBuilder(this, majorCityViews))
        }

    override fun initViews() {
        findViewById<LinearLayout>(R.id.llCapitalCityContainerSC).clipToOutline = true
    }

    override fun onPostInit() {
        findViewById<LinearLayout>(R.id.llCapitalCityContainerSC).onClick {
            // exploreInfo is read at tap time, so the latest value is used; nothing fires if the
            // code or the listener is null.
            exploreInfo?.capitalCity?.code
                ?.let { onCityClickedListener?.invoke(it) }
        }
    }

    /**
     * Receives the capital city's code string, and may be set at any time because it is read only
     * on tap.
     */
    var onCityClickedListener: ((String) -> Unit)? = null
}
