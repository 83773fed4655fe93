/*
 * Holds the MapThemeManager that RcSwitcherFragment reads to choose its starting tab.
 */
package app.velrolor.switcher.viewmodel

import androidx.lifecycle.ViewModel
import app.maptheme.manager.MapThemeManager
import javax.inject.Inject

class RcSwitcherViewModel @Inject constructor(
    val mapThemeManager: MapThemeManager,
) : ViewModel()
