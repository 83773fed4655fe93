/*
 * Holds the current map colours, style and scope as LiveData, filled from the user's saved ids or
 * the repository's default entries. setup reruns on each login state change and after each
 * download attempt, loading colour, style and scope in that order. The select and set methods save
 * a choice to userManager only when a value was already held, so the first load does not write
 * back.
 */
package app.maptheme.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.state.LoginState
import app.covid.user.UserMapThemeManager
import app.services.manager.maptheme.repository.MapThemeRepository
import app.network.handler.NetworkHandler
import app.onboarding.model.MapScope
import app.powerups.manager.PowerUpsManager
import app.ui.navigation.Debouncer
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

class MapThemeManager(
    private val mapThemeRepository: MapThemeRepository,
    private val networkHandler: NetworkHandler,
    private val userManager: UserMapThemeManager,
    private val powerUpsManager: PowerUpsManager,
    private val debounceHelper: Debouncer
) {
    /**
     * Registered with observeForever in init, so it fires on every LoginState emission, with no
     * lifecycle owner.
     */
    private val userObserver = Observer<LoginState> {
        setup()
    }

    private val _mapColors = MutableLiveData<MapColors?>()
    val mapColors: LiveData<MapColors?> = _mapColors

    private val _mapStyles = MutableLiveData<MapStyle?>()
    val mapStyle: LiveData<MapStyle?> = _mapStyles

    private val _landaLor = MutableLiveData<MapScope?>()
    val landaLor: LiveData<MapScope?> = _landaLor

    init {
        userManager.userState.observeForever(userObserver)
    }

    companion object {
        /**
         * Shared by every instance; selectMapColorId rewrites these, and they fall to 0 when the
         * id matches no colour.
         */
        var primaryColor: Int = 0
        var secondaryColor: Int = 0
        var tertiaryColor: Int = 0
    }

    private suspend fun setupMapColor() {
        // A stored 0 counts as unset: stored 0 with a default entry of id 5 gives 5, and with no
        // default entry gives 0.
        val mapColorId = userManager.getMapColorId()?.takeIf { it != 0 }
            ?: getMapColorFeatures().firstOrNull { it.item.isDefault }?.item?.id
            ?: 0
        selectMapColorId(mapColorId)
    }

    private suspend fun setupMapStyle() {
        val mapStyleId = userManager.getMapStyleId()?.takeIf { it != 0 }
            ?: getMapStyleFeatures().firstOrNull { it.item.isDefault }?.item?.id
            ?: 0
        selectMapStyleId(mapStyleId)
    }

    private suspend fun setupLandaLor() {
        _landaLor.value = userManager.getLandaLor()
    }

    suspend fun downloadThemesIfNeeded() {
        try {
            val response = networkHandler.runWithTokenRefreshing {
                networkHandler.api.getMapTheme()
            }
            mapThemeRepository.saveMapTheme(response)
        } catch (e: Exception) {
            // A failed download keeps the themes that are already stored
        } finally {
            setup()
        }
    }

    fun getMapColorFeatures(): List<LockableFeature<MapColors>> {
        return mapThemeRepository.getMapColors().map {
            // Locked only when the entry is premium and the user is not.
            LockableFeature<MapColors>(it, it.isPremium && !powerUpsManager.isPremiumUser)
        }
    }

    fun getMapStyleFeatures(): List<LockableFeature<MapStyle>> {
       return mapThemeRepository.getMapStyles().map {
            LockableFeature<MapStyle>(it, it.isPremium && !powerUpsManager.isPremiumUser)
        }
    }

    suspend fun selectMapColorId(id: Int) {
        // Reselecting the current id returns here, before any save.
        if (_mapColors.value != null && _mapColors.value!!.id == id) return
        val colors = mapThemeRepository.getMapColors().firstOrNull { it.id == id }
        // False on the first selection and after an unknown id cleared the value, so those cases
        // skip updateMapColor.
        val userIsAlreadyLoggedInApp = _mapColors.value != null
        _mapColors.value = colors
        primaryColor = colors?.primaryParsedColor ?: 0
        secondaryColor = colors?.secondaryParsedColor ?: 0
        tertiaryColor = colors?.tertiaryParsedColor ?: 0
        if (userIsAlreadyLoggedInApp) {
            userManager.updateMapColor(id)
        }
    }

    suspend fun selectMapStyleId(id: Int) {
        if (_mapStyles.value != null && _mapStyles.value!!.id == id) return
        // An unknown id sets the style to null, and the next selection then is not saved.
        val style = mapThemeRepository.getMapStyles().firstOrNull { it.id == id}
        val userIsAlreadyLoggedInApp = _mapStyles.value != null
        _mapStyles.value = style
        if (userIsAlreadyLoggedInApp) {
            userManager.updateMapStyle(id)
        }
    }

    suspend fun setLandaLor(type: MapScope?) {
        // Compares by reference; a null scope is saved as WORLD.
        if (type !== _landaLor.value) {
            val userIsAlreadyLoggedInApp = _landaLor.value != null
            _landaLor.value = type
            if (userIsAlreadyLoggedInApp) {
                userManager.updateLandaLor(type ?: MapScope.WORLD)
            }
        }
    }

    fun setup() {
         // One debounced block keeps colour, style and scope loading in this order.
         debounceHelper.debounce(0L) {
            setupMapColor()
            setupMapStyle()
            setupLandaLor()
        }
    }
}
