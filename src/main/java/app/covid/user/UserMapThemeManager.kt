package app.covid.user

import app.onboarding.model.MapScope
import app.services.manager.user.database.UserRepository
import app.services.manager.user.database.updateLandaLor
import app.services.manager.user.database.updateMapStyleId
import app.services.manager.user.database.updateThemeId
import app.network.handler.NetworkHandler
import app.ui.navigation.Debouncer
import app.data.repository.TokenRepository

/**
 * Each update writes to the local user before pushing, so getters reflect a change even if the
 * network call fails.
 */
class UserMapThemeManager(
    userRepository: UserRepository,
    networkHandler: NetworkHandler,
    tokenRepository: TokenRepository,
    debounceHelper: Debouncer,
) : BaseUserManager(userRepository, networkHandler, tokenRepository, debounceHelper) {

    // region Public Methods

    /**
     * Get the local user map theme
     * @return <code>User.themeId (Int?)</code>
     */
    suspend fun getMapColorId(): Int? = userRepository.getUser()?.themeId

    /**
     * Get the local user map style
     * @return <code>User.mapStyleId (Int?)</code>
     */
    suspend fun getMapStyleId(): Int? = userRepository.getUser()?.mapStyleId

    /**
     * Get the local user map view type
     * @return <code>MapScope (Enum)</code>, WORLD when no user or no matching value
     */
    suspend fun getLandaLor(): MapScope =
        when (userRepository.getUser()?.landaLor) {
            // The stored value is compared with each MapScope's value, so an unknown or missing
            // one falls through to WORLD rather than failing; a new scope needs its own branch
            // here.
            MapScope.REGIONS.value -> MapScope.REGIONS
            MapScope.CITIES.value -> MapScope.CITIES
            else -> MapScope.WORLD
        }

    /**
     * Store the map color id and push the user to the backend
     * @param colorId the integer representing the color
     */
    suspend fun updateMapColor(colorId: Int) {
        // The local write comes first so the backend push sends the new theme id; swapping the two
        // would upload the previous value.
        userRepository.updateThemeId(colorId)
        updateBackendUser()
    }

    /**
     * Store the map style id and push the user to the backend
     * @param styleId the integer representing the map style
     */
    suspend fun updateMapStyle(styleId: Int) {
        userRepository.updateMapStyleId(styleId)
        updateBackendUser()
    }

    /**
     * Store the map view type and push the user to the backend
     * @param mapScope the {@link MapScope} enum of the map view
     */
    suspend fun updateLandaLor(mapScope: MapScope) {
        // Only the enum's value is persisted, which getLandaLor maps back to a MapScope.
        userRepository.updateLandaLor(mapScope.value)
        updateBackendUser()
    }

    // endregion
}
