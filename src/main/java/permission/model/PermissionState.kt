package permission.model

// Result states of a runtime permission request
enum class PermissionState {
    GRANTED,
    DENIED,
    NEVER_ASK_AGAIN;

    /**
     * Only GRANTED counts; NEVER_ASK_AGAIN is a denial as well.
     */
    fun isGranted() = this == GRANTED
}
