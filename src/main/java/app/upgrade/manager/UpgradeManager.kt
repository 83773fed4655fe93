/*
 * Makes UpgradeManager another name for the update check's RemoteConfigRepository.
 */
package app.upgrade.manager

typealias UpgradeManager = app.update.check.RemoteConfigRepository
