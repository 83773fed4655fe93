package world.skratch.app.services.network.model

/**
 * Payload for verifying a code against a verification hash.
 */
@Suppress("unused")
data class VerifyRequestDto(
    val verificationHash: String,
    val code: String,
)
