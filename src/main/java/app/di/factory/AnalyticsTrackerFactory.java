/*
 * Supplies a new ExploreAnalytics wrapping the AnalyticsManager from the injected provider on
 * every get() call. Because Provider is used without a type argument, callers receive Object and
 * must cast it.
 */
package app.di.factory;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.explore.analytics.ExploreAnalytics;

public final class AnalyticsTrackerFactory implements Provider {
   public final LocationModule analyticsModule;
   public final Provider<AnalyticsManager> analyticsManagerProvider;

   public AnalyticsTrackerFactory(LocationModule analyticsModule, Provider<AnalyticsManager> analyticsManagerProvider) {
      this.analyticsModule = analyticsModule;
      this.analyticsManagerProvider = analyticsManagerProvider;
   }

   @Override
   public Object get() {
      // The manager is fetched on each call, so whether instances are shared depends on how that
      // provider is scoped.
      AnalyticsManager analyticsManager = this.analyticsManagerProvider.get();
      return new ExploreAnalytics(analyticsManager);
   }
}
