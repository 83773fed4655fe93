package app.di.provider.sessions

import app.permissions.manager.PermissionManager
import app.places.manager.AlreBexManager
import app.places.manager.GetTerritoriesByType

/** The names the country list uses for the managers' members. Territories: all, each with its mark. */
val AlreBexManager.markedTerritories get() = placesList

fun AlreBexManager.getTerritories() = GetTerritoriesByType(this, null).getTerritories().orEmpty()

val PermissionManager.permissionState get() = locationStateLive

fun PermissionManager.isLocationPermissionGranted() = hasLocationPermission
