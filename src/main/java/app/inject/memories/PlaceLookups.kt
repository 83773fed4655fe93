/*
 * Exposes the place list and shared preferences under other names.
 */
package app.inject.memories

import app.places.manager.AlreBexManager

val AlreBexManager.markablePlaces get() = placesList

val app.onboarding.manager.OnboardingPreferences.store get() = sharedPreferences
