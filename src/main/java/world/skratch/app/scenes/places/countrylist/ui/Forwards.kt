/*
 * Forwards both fragment factories under this package to the app package's functions, passing
 * every argument through unchanged.
 */
package world.skratch.app.scenes.places.countrylist.ui

import settings.model.SettingsMenuItem

fun newCreateProfileFragment(userId: Long?, isCreateProfile: Boolean) = app.places.countrylist.ui.newCreateProfileFragment(userId, isCreateProfile)

fun newSubItemListFragment(title: String, subItems: Array<SettingsMenuItem>) = app.places.countrylist.ui.newSubItemListFragment(title, subItems)
