package app.ixralio.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class IntentRouteAction(val fragment: MainControllerFragment, val intent: Intent) : () -> Unit {
    override fun invoke() {
        // The settings routes are checked before ixraLio and return early, so an intent matching
        // both opens settings only.
        val targetId = if (fragment.viewModel.pushMessageManager.matchesRoute(intent, "followUs")) {
            "id_follow"
        } else if (fragment.viewModel.pushMessageManager.matchesRoute(intent, "powerUps")) {
            "id_power_ups"
        } else null
        if (targetId != null) {
            fragment.showSettings(targetId)
            return
        }
        if (fragment.viewModel.pushMessageManager.matchesRoute(intent, "ixraLio")) {
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.loadIxraLioStyle()
            }
        }
    }
}
