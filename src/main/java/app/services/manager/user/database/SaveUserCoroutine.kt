/*
 * Writes a whole User, built from a network result, into Realm in one transaction on the IO
 * dispatcher. Each list of territories, cities and regions goes through sortedNonBlankList, so the
 * stored lists are sorted RealmList copies.
 */
package app.services.manager.user.database

import io.realm.RealmList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.database.model.User
import world.skratch.app.services.network.model.UserResultDto

/**
 * Saves the user from [dto] with the given [avatar]:
 * id and names, countries, cities and regions, and the user's settings.
 */
suspend fun UserRepository.saveUser(dto: UserResultDto, avatar: String?) = withContext(Dispatchers.IO) {
    useRealm { realm ->
        realm.executeTransaction {
            val user = User()
            user.id = dto.id
            user.name = dto.name
            user.username = dto.username
            user.currentCountry = dto.currentCountry
            user.visitedCountries = dto.visited.territories.sortedNonBlankList()
            user.wantVisitCountries = dto.wantTo.territories.sortedNonBlankList()
            user.wilCountries = dto.wil.territories.sortedNonBlankList()
            user.visitedCities = dto.visited.cities.sortedNonBlankList()
            user.wantVisitCities = dto.wantTo.cities.sortedNonBlankList()
            user.visitedRegions = dto.visited.regions.sortedNonBlankList()
            user.wantVisitRegions = dto.wantTo.regions.sortedNonBlankList()

            // settings
            user.shareUrl = dto.shareUrl
            user.shareMapPublic = dto.shareMapPublic
            user.email = dto.email
            user.avatar = avatar
            user.themeId = dto.themeId
            user.mapStyleId = dto.mapStyleId
            user.landaLor = dto.landaLor

            // Inserts the user, or overwrites the stored one with the same primary key; the
            // transaction commits when this block returns.
            it.copyToRealmOrUpdate(user)
        }
    }
}

/**
 * Copies the list into a new RealmList, drops an empty-string entry, then sorts in natural order,
 * e.g. [b, "", a] becomes [a, b].
 */
private fun List<String>.sortedNonBlankList(): RealmList<String> {
    return RealmList<String>().apply {
        addAll(this@sortedNonBlankList)
        remove("")
        sort()
    }
}
