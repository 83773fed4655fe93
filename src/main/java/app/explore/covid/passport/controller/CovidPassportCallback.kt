/*
 * Lets a listener receive the passport data each time it changes.
 */
package app.explore.covid.passport.controller

import app.explore.covid.passport.model.CovidPassportData

interface CovidPassportCallback {
    fun onPassportChanged(passport: CovidPassportData)
}
