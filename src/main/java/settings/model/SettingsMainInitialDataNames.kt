/*
 * Gives SettingsMainInitialData shorter read-only aliases that return its user and app fields
 * unchanged.
 */
package settings.model

val SettingsMainInitialData.avatar get() = userAvatar

val SettingsMainInitialData.email get() = userEmail

val SettingsMainInitialData.version get() = appVersion
