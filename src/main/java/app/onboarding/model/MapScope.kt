/*
 * Lists the map scopes, each with a string value, and flags the COVID scope through isCovid.
 */
package app.onboarding.model

enum class MapScope(val value: String) {

    WORLD("world"),
    REGIONS("regions"),
    CITIES("cities"),
    COVID("covid");

    val isCovid: Boolean
        get() {
            return this == COVID
        }

    companion object {
    }
}
