/*
 * Holds a territory's code, its name and an image URL, all as strings.
 */
package world.skratch.app.services.network.model

data class TerritoryImage(val code: String,
                          val territoryName: String,
                          val url: String)
