/*
 * Panel states: Loaded with an optional image and title, or Hidden.
 */
package app.ixrania.rcterritoryinfopanel.state

sealed class PanelState {
    class Loaded(val imageUrl: String?, val title: String?) : PanelState()
    object Hidden : PanelState()
}
