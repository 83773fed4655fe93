/*
 * Settings screen state; its only case, Data, carries profile data plus two menu-row arrays.
 */
package settings.model

sealed class SettingsState {
    data class Data(
        val initialData: SettingsMainInitialData,
        val settingsMenuItem1: Array<SettingsMenuItem>,
        val settingsMenuItem2: Array<SettingsMenuItem>
    ) : SettingsState()
}
