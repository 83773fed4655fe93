package app.covid.user

import app.data.repository.TokenRepository
import app.services.manager.user.database.UserRepository
import app.services.manager.user.database.UpdateVisitedCitiesCoroutine
import app.services.manager.user.database.updateWantVisitCities
import app.network.handler.NetworkHandler
import world.skratch.app.services.network.model.AddTripReqDto
import world.skratch.app.services.network.model.UserTerritoriesDto
import app.ui.navigation.Debouncer

class UserPlacesManager(
    userRepository: UserRepository,
    networkHandler: NetworkHandler,
    tokenRepository: TokenRepository,
    debounceHelper: Debouncer
) : BaseUserManager(userRepository, networkHandler, tokenRepository, debounceHelper) {

    /**
     * A null territory is a no-op. Any failure is silently dropped, so callers cannot tell whether
     * the server received the trip.
     */
    suspend fun updateCurrentTerritory(territory: String?) {
        territory ?: return

        try {
            val user = userRepository.getUser()

            // An unchanged territory returns early, so repeated reports neither rewrite the cache
            // nor post another trip.
            if (user?.currentCountry == territory) return

            // Загружаем на сервер
            networkHandler.runWithTokenRefreshing {
                // If no user is cached, the check above still passes and this throws, which the
                // catch swallows: nothing is uploaded or cached.
                networkHandler.api.addTrip(user!!.id, AddTripReqDto(territory))
            }

            // Сохраняем в кэш
            // Only once the server has the trip, so a failed one is posted on the next report.
            userRepository.updateCurrentTerritory(territory)
        } catch (e: Exception) {
            // Ошибки игнорируются
        }
    }

    /**
     * This only updates the cache; nothing reaches the server until uploadVisitedTerritories runs.
     */
    suspend fun updateVisitedCache(citryList: List<String>, added: Boolean) {
        UpdateVisitedCitiesCoroutine(userRepository, added, citryList).invokeSuspend()
    }

    /**
     * This only updates the cache; uploadWantVisitTerritories sends it.
     */
    suspend fun updateWantVisitCache(citryList: List<String>, added: Boolean) {
        userRepository.updateWantVisitCities(added, citryList)
    }

    suspend fun uploadVisitedTerritories() {
        try {
            // A missing user throws here and is swallowed by the catch, so the upload is simply
            // skipped.
            val user = userRepository.getUser()!!

            // Формируем данные
            val updateDto = UserTerritoriesDto(
                territories = user.visitedCountries,
                regions = user.visitedRegions,
                cities = user.visitedCities
            )

            // Кидаем на сервер
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.updateVisitedTerritories(user.id, updateDto)
            }
        } catch (e: Exception) {
            // Ошибки игнорируются
        }
    }

    suspend fun uploadWantVisitTerritories() {
        try {
            val user = userRepository.getUser()!!

            // Формируем данные
            val updateDto = UserTerritoriesDto(
                territories = user.wantVisitCountries,
                regions = user.wantVisitRegions,
                cities = user.wantVisitCities
            )

            // Кидаем на сервер
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.updateWantToVisitTerritories(user.id, updateDto)
            }
        } catch (e: Exception) {
            // Ошибки игнорируются
        }
    }

    /**
     * Only countries are sent; regions and cities always go as empty lists.
     */
    suspend fun uploadWilTerritories() {
        try {
            val user = userRepository.getUser()!!

            // Формируем данные
            val updateDto = UserTerritoriesDto(
                territories = user.wilCountries,
                regions = listOf(),
                cities = listOf()
            )

            // Кидаем на сервер
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.updateWilTerritories(user.id, updateDto)
            }
        } catch (e: Exception) {
            // Ошибки игнорируются
        }
    }
}
