/*
 * Exposes the settings container fragment under its world.skratch package name.
 */
package world.skratch.app.scenes.settings.container.ui

typealias SettingsContainerFragment = settings.container.SettingsContainerFragment
