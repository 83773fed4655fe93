/*
 * Models the country list as either Idle, while a load is pending, or Loaded with names.
 */
package app.memory.uploader.addlocation.state

sealed class CountriesState {
    class Loaded(val territories: List<String>) : CountriesState()
    object Idle : CountriesState()
}
