package app.ui.unlock.onboarding

import app.places.manager.AlreBexManager
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Territory

/** The territory the user is in now: the one the onboarding greets as unlocked. */
val AlreBexManager.unlockedTerritory: MarkablePlace<Territory>?
    get() = placesById?.values?.firstOrNull { isCurrentPlace(it.place.id) }
