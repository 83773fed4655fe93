/*
 * Load states for COVID info: empty, loading or loaded.
 */
package world.skratch.app.services.manager.covid.model

sealed class CovidInfoState {
    object Empty: CovidInfoState()
    object Loading: CovidInfoState()
    object Loaded: CovidInfoState()
}
