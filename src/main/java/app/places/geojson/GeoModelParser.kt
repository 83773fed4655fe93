/*
 * Declares GeoModelParser as a class with no members, which GeoJsonParser receives and keeps as a
 * property.
 */
package app.places.geojson

class GeoModelParser
