/*
 * Two load states; Failed takes a retriable flag but stores nothing.
 */
package app.covid.state

sealed class CovidInfoState2 {
    class Failed(retriable: Boolean): CovidInfoState2()
    object Loading : CovidInfoState2()
}
