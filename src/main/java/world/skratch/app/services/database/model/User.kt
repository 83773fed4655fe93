package world.skratch.app.services.database.model

import app.onboarding.model.MapScope
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

/**
 * All parameters have defaults, so a no-argument constructor exists. Country, region and city
 * lists start empty rather than null. landaLor is stored as the String value of MapScope and
 * defaults to WORLD. The share map starts public unless shareMapPublic is changed.
 */
open class User(
    @PrimaryKey var id: Long = 0L,

    var name: String? = null,

    var username: String? = null,

    var avatar: String? = null,

    var currentCountry: String? = null,

    var visitedCountries: RealmList<String> = RealmList(),
    var wantVisitCountries: RealmList<String> = RealmList(),
    var wilCountries: RealmList<String> = RealmList(),

    var visitedRegions: RealmList<String> = RealmList(),
    var wantVisitRegions: RealmList<String> = RealmList(),

    var visitedCities: RealmList<String> = RealmList(),
    var wantVisitCities: RealmList<String> = RealmList(),

    var shareUrl: String = "",
    var shareMapPublic: Boolean = true,
    var email: String? = null,
    var themeId: Int = 0,
    var mapStyleId: Int = 0, //Settings
    var landaLor: String = MapScope.WORLD.value,
    var passportTerritoryCode: String? = null,
    var fromTerritoryCode: String? = null,
    var vaccinated: Boolean = false
) : RealmModel
