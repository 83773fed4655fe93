package app.explore.analytics

import app.analytics.AnalyticsManager

class ExploreAnalytics(val analyticsManager: AnalyticsManager)
