/*
 * Points the world.skratch country list names at the app package's header and item types.
 */
package world.skratch.app.scenes.places.countrylist.model

typealias CountryListHeader = app.places.countrylist.model.CountryListHeader
typealias CountryListItem = app.places.countrylist.model.CountryListItem
