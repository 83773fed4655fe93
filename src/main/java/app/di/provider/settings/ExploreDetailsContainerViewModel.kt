/*
 * Builds a fixed explore-details menu and offers it to the UI, along with a switch of the map
 * scope. Both jobs are handed to collector classes that take this view model and read its public
 * members. Here they are only wrapped in a liveData builder or a viewModelScope coroutine.
 */
package app.di.provider.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import world.skratch.app.R
import app.explore.details.model.ExploreDetailsContainerMenu
import world.skratch.app.scenes.explore.details.container.tabs.main.model.ExploreTabItem
import app.maptheme.manager.MapThemeManager
import app.places.manager.MarkPlacesManager

/**
 * The managers stay public because the collector classes read them from outside.
 */
class ExploreDetailsContainerViewModel @Inject constructor(
    app: Application,
    val markPlacesManager: MarkPlacesManager,
    val mapThemeManager: MapThemeManager
) : ViewModel() {

    /**
     * There are seven top-level tabs, and only health has sub-tabs. Titles come from string
     * resources when the object is built, so they follow the locale active at that time. Money,
     * visas and weather are flagged unavailable, and the tab adapter dims them.
     */
    val markableMenuItems:List<ExploreDetailsContainerMenu> = listOf(
        ExploreDetailsContainerMenu(
           ExploreTabItem("key_info",  R.drawable.ic_explore_keyinfo, app.getString(R.string.explore_keyinfo_title), true)
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("health", R.drawable.ic_explore_health, app.getString(R.string.explore_health_title), true),
            listOf(
                ExploreTabItem("health_covid", null, app.getString(R.string.covid_title), true),
                ExploreTabItem("health_general", null, app.getString(R.string.explore_health_general_title), true)
            )
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("transport", R.drawable.ic_explore_transport, app.getString(R.string.explore_transport_title), true)
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("emergency", R.drawable.ic_explore_emergency, app.getString(R.string.explore_emergency_title), true)
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("money", R.drawable.ic_explore_money, app.getString(R.string.explore_money_title), isAvailable = false)
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("visas", R.drawable.ic_explore_visas, app.getString(R.string.explore_visas_title), isAvailable = false)
        ),
        ExploreDetailsContainerMenu(
            ExploreTabItem("weather", R.drawable.ic_explore_weather, app.getString(R.string.explore_weather_title), isAvailable = false)
        )
    )

    /**
     * Each call returns a new LiveData whose block emits the same prebuilt list when it runs.
     */
    fun getMenuItems() = liveData { GetMenuItemsCollector(this@ExploreDetailsContainerViewModel)(this) }

    /** Switches the map to its covid scope. */
    fun setIxraLioView() {
        // The coroutine is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { SetIxraLioViewCollector(this@ExploreDetailsContainerViewModel)() }
    }
}
