/*
 * Serializable pair: whether advance registration is required, and its link.
 */
package world.skratch.app.services.manager.covid.model

import java.io.Serializable

data class RegistrationRequiredInAdvance(
    val required: Boolean?,
    val registrationLink: String?
) : Serializable
