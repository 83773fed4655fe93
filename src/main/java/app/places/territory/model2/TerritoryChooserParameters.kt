package app.places.territory.model2

import java.io.Serializable

/**
 * Passed to the fragment as a Serializable argument under "key_parameters", so every field must
 * stay serializable.
 */
data class TerritoryChooserParameters(
    val title: String,
    val extraInfoType: ExtraInfoType? = null,
    /**
     * The country codes of the Territories to exclude
     */
    val excludedCountryCodes: List<String>? = null,
    /**
     * The indicator that the search bar should be focused
     */
    val focusingSearchbar: Boolean = false,
    /**
     * The indicator that the USA states should be shown
     */
    val showUsaStates: Boolean = false
) : Serializable
