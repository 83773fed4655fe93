/*
 * Builds the settings screen's menu from the current user, permission checks and power-up state,
 * and publishes it through state. Observers on the user stream and the power-up state stream are
 * attached in init and detached in onCleared. Every emission from either source calls loadData,
 * which reads the header data in a debounced block and rebuilds both menu sections from scratch.
 * deleteAccount deletes the user and then logs out, restorePurchases hands off to the power-up
 * manager, and logout runs through its own debounce call.
 */
package app.scenes.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.covid.user.UserCredentialsManager
import app.permissions.manager.PermissionManager
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState
import app.ui.navigation.AppVersionProvider
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import settings.model.SettingsMainInitialData
import settings.model.SettingsMenuItem
import settings.model.SettingsState
import world.skratch.app.R
import world.skratch.app.services.database.model.User

class SettingsMainViewModel @Inject
constructor(
    private val userManager: UserCredentialsManager,
    private val permissionManager: PermissionManager,
    private val deviceHelper: AppVersionProvider,
    private val debounceHelper: Debouncer,
    private val powerUpsManager: PowerUpsManager
) : ViewModel() {

    // Only loadData writes this, and it always writes a SettingsState.Data.
    private val mutableState = MutableLiveData<SettingsState>()

    val state: LiveData<SettingsState> = mutableState

    // With no user, name and username become empty strings while email and avatar stay null. The
    // app version is read on every call.
    suspend fun getInitialData() : SettingsMainInitialData {

        val user = userManager.getUserState()
        val name = user?.name ?: ""
        val username = user?.username ?: ""
        val email = user?.email
        val avatar = user?.avatar
        val version = deviceHelper.getAppVersion()

        return SettingsMainInitialData(name, username, email, avatar, version)
    }

    // Any change to the user or to the power-up state rebuilds the whole menu, not just the
    // affected item.
    private val userObserver = Observer<User> {
        loadData()
    }

    private val stateObserver = Observer<PowerUpState> {
        loadData()
    }

    // If either source already holds a value, observeForever delivers it at once, so the first
    // menu build can start during construction.
    init {
        setObserving(true)
    }

    fun loadData() {

        // A burst of emissions from both observers goes through the same debouncer, each with a
        // delay of zero in the view model's scope.
        debounceHelper.debounce(0L, viewModelScope) {

            // The header is re-read on each rebuild, so a changed name or avatar shows up after
            // the next user emission.
            val header = getInitialData()

            val firstSection =  arrayOf(SettingsMenuItem(
                id = "id_where_you_lived",
                titleRes = R.string.settings_wil,
                iconRes = R.drawable.ic_home,
                backgroundTintRes = R.color.colorWIL,
                showDividerBelow = true),

                SettingsMenuItem(
                    id = "id_map_theme",
                    titleRes = R.string.settings_maptheme,
                    iconRes = R.drawable.ic_map_theme_20dp,
                    backgroundTintRes = R.color.blue,
                    showDividerBelow = true),

                // permissions
                SettingsMenuItem(
                    id = "id_permissions",
                    titleRes = R.string.permission_settings_title,
                    iconRes = R.drawable.ic_checkbox_filled,
                    backgroundTintRes = R.color.navy,
                    showDividerBelow = true,
                    hasAlert = !(permissionManager.hasStoragePermission() && permissionManager.hasLocationPermission())
                ),

                // rate
                SettingsMenuItem(
                    id = "id_rate",
                    titleRes = R.string.settings_rate,
                    iconRes = R.drawable.ic_rating_star,
                    backgroundTintRes = R.color.warning,
                    showDividerBelow = true)
            )

            // Items in this section have no icon and no tint. Only the purchase-restore and logout
            // rows differ from the plain pattern.
            val secondSection = arrayOf(
                SettingsMenuItem(id = "id_share", titleRes = R.string.settings_share, iconRes = null, backgroundTintRes = null, showDividerBelow = true),
                SettingsMenuItem(id = "id_feedback", titleRes = R.string.settings_feedback, iconRes = null, backgroundTintRes = null, showDividerBelow = true),
                SettingsMenuItem(id = "id_follow", titleRes = R.string.settings_follow, iconRes = null, backgroundTintRes = null, showDividerBelow = true),
                SettingsMenuItem(id = "id_purchase_restore", titleRes = R.string.settings_purchase_restore, iconRes = null, backgroundTintRes = null, showDividerBelow = true, isLoading = powerUpsManager.powerUpsState.value is PowerUpState.Idle),
                SettingsMenuItem(id = "id_legal", titleRes = R.string.settings_legal, iconRes = null, backgroundTintRes = null, showDividerBelow = true),
                SettingsMenuItem(id = "id_logout", titleRes = R.string.settings_logout, iconRes = null, backgroundTintRes = null, showDividerBelow = true, textColorRes = R.color.error)
            )

            // The whole state is replaced, so observers receive the full header and both arrays
            // each time.
            mutableState.value = SettingsState.Data(header, firstSection, secondSection)
        }
    }

    // Both sources are attached or detached together. The observers are not lifecycle-bound, so
    // they stay attached until this is called with false.
    fun setObserving(observe: Boolean) {

        if (observe) {
            userManager.user.observeForever(userObserver)
            powerUpsManager.powerUpsState.observeForever(stateObserver)
        } else {
            userManager.user.removeObserver(userObserver)
            powerUpsManager.powerUpsState.removeObserver(stateObserver)
        }
    }

    override fun onCleared() {
        setObserving(false)
    }

    fun deleteAccount() {

        // Its own job in an app-wide scope: the same click closes this screen, and a menu reload
        // (loadData) would cancel it in the debouncer's slot.
        MainScope().launch {

            // logout is reached only after deleteUser returns.
            userManager.deleteUser()

            logout()
        }
    }

    // Whatever the power-up manager returns is passed straight back to the caller.
    fun restorePurchases() = powerUpsManager.restorePurchases()

    fun logout() {

        // Unlike loadData, this passes a delay of 200 and no scope argument to the debouncer.
        debounceHelper.debounce(200L) {

            userManager.logout()
        }
    }
}
