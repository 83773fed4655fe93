package app.covid.infopanel.model

import android.text.SpannableString
import java.io.Serializable
import world.skratch.app.services.manager.covid.model.RegistrationRequiredInAdvance

/**
 * Passed whole through fragment arguments, so every non-transient field, including the nested rule types, must
 * stay Serializable.
 */
data class CovidInfoItem(val iconRes: Int, val iconTint: Int,
                         val title: String,
                         val message: String?,
                         @Transient val spannableMessage: SpannableString? = null,
                         val covidQuarantineRule: CovidQuarantineRule? = null,
                         val covidTestRule: CovidTestRule? = null,
                         val requiredPreTravelDocs: RegistrationRequiredInAdvance? = null
) : Serializable
