/*
 * Common type for every row the country list can hold, letting one adapter list mix headers, items
 * and placeholders.
 */
package app.places.countrylist.model

sealed interface CountryListElement
