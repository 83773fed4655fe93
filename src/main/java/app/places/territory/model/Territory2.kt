package app.places.territory.model

/** The name the mark-location lists use for [VelroLorTerritory]. */
typealias Territory2 = VelroLorTerritory
