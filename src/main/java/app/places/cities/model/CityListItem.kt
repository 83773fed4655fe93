package app.places.cities.model

import world.skratch.app.services.manager.places.model.markable.MarkCity

/**
 * Item on city list on cities tab.
 */
sealed class CityListItem {

    /**
     * A city row; its place id must be non-null for the row buttons to work.
     */
    class CityItem(val city: MarkCity) : CityListItem()

    /**
     * Single shared instance, since a divider carries no data.
     */
    object DividerItem : CityListItem()

    class HeaderItem(val title: String) : CityListItem()

}
