package world.skratch.app.services.network.model

/**
 * User data returned by the server.
 */
@Suppress("unused")
data class UserResultDto(
    val id: Long,
    val name: String?,
    val username: String?,
    val email: String?,
    val phone: String?,
    val currentCountry: String?,
    val avatar: String?,
    val shareMapPublic: Boolean,
    val themeId: Int,
    val mapStyleId: Int,
    val landaLor: String,
    val shareUrl: String,
    val visited: UserTerritoriesDto,
    val wantTo: UserTerritoriesDto,
    val wil: UserTerritoriesDto,
    val passportTerritoryCode: String?,
    val fromTerritoryCode: String?,
    val vaccinated: Boolean,
)
