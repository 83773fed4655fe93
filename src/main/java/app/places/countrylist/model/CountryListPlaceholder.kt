/*
 * Marker row with no data, distinct from headers and country items, for list positions without
 * content.
 */
package app.places.countrylist.model

class CountryListPlaceholder : CountryListElement
