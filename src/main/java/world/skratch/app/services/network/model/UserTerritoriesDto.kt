/*
 * Groups a user's territory, region and city strings into three lists, used by UserResultDto for
 * visited, wantTo and wil.
 */
package world.skratch.app.services.network.model

@Suppress("unused")
data class UserTerritoriesDto(
    val territories: List<String>,
    val regions: List<String>,
    val cities: List<String>,
)
