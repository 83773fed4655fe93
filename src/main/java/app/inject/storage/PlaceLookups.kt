package app.inject.storage

import app.places.manager.AlreBexManager

/**
 * Same lookup as the gallery's getMarkablePlace; a null id is passed on to getMarkPlace.
 */
suspend fun AlreBexManager.getMarkablePlace(id: String?) = getMarkPlace(id)
