/*
 * Wraps AnalyticsManager with one method per Explore page or tab. Each method logs a fixed event
 * name with forceSend set to true, and callers invoke the one matching the screen just opened.
 */
package app.explore.analytics

import app.analytics.AnalyticsManager

class ExploreAnalytics(val analyticsManager: AnalyticsManager) {
    fun logCountryPageOpenedEvent() = analyticsManager.logEvent("explore_country_opened", forceSend = true)
    fun logCovidTabOpenedEvent() = analyticsManager.logEvent("explore_covid_opened", forceSend = true)
    fun logHealthTabOpenedEvent() = analyticsManager.logEvent("explore_health_opened", forceSend = true)
    fun logEmergencyTabOpenedEvent() = analyticsManager.logEvent("explore_emergency_opened", forceSend = true)
    fun logKeyInfoTabOpenedEvent() = analyticsManager.logEvent("explore_keyinfo_opened", forceSend = true)
    fun logTransportTabOpenedEvent() = analyticsManager.logEvent("explore_transport_opened", forceSend = true)
}
