/*
 * Exposes the upgrade manager's updateType as LiveData for the settings container screen.
 */
package settings.container.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.upgrade.manager.UpgradeManager
import app.upgrade.state.UpgradeRequirement

import javax.inject.Inject

class SettingsUpgradeViewModel @Inject internal constructor(
  upgradeManager: UpgradeManager
) : ViewModel() {

  /**
   * This holds the manager's own LiveData reference, and internal limits it to the module.
   */
  internal val upgradeState: LiveData<UpgradeRequirement> = upgradeManager.updateType
}
