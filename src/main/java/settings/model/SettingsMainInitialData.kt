/*
 * Holds user profile fields and app version; email and avatar may be null.
 */
package settings.model

data class SettingsMainInitialData(
    val name: String,
    val username: String,
    val userEmail: String?,
    val userAvatar: String?,
    val appVersion: String
)
