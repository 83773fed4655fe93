package world.skratch.app.services.network.model

/**
 * Body for updating the user. Optional fields default to null.
 */
@Suppress("unused")
data class UpdateUserDto(
    val username: String,
    val name: String,
    val shareMapPublic: Boolean? = null,
    val themeId: Int? = null,
    val mapStyleId: Int? = null,
    val landaLor: String? = null,
    val passportTerritoryCode: String? = null,
    val fromTerritoryCode: String? = null,
    val vaccinated: Boolean = false,
)
