/*
 * Builds a PowerUpAnalyticsObserver from an analytics manager and a power-ups manager, both pulled
 * from injected providers on each get() call. The constructor only stores its arguments. Null
 * checks run in get(), so a missing dependency shows up when an instance is requested, not when
 * the factory is wired.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.analytics.PowerUpAnalyticsObserver;
import app.powerups.manager.PowerUpsManager;

public final class AnalyticsPowerUpsFactory implements Provider {
   public final ExecutorModule module;
   public final Provider<AnalyticsManager> analyticsManagerProvider;
   public final Provider<PowerUpsManager> powerUpsManagerProvider;

   public AnalyticsPowerUpsFactory(ExecutorModule module, Provider<AnalyticsManager> analyticsManagerProvider, Provider<PowerUpsManager> powerUpsManagerProvider) {
      this.module = module;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.powerUpsManagerProvider = powerUpsManagerProvider;
   }

   @Override
   public Object get() {
      ExecutorModule module = this.module;
      AnalyticsManager analyticsManager = this.analyticsManagerProvider.get();
      PowerUpsManager powerUpsManager = this.powerUpsManagerProvider.get();
      // A null module throws a NullPointerException without a message, while the two checks below
      // name the missing dependency.
      Objects.requireNonNull(module);
      Objects.requireNonNull(analyticsManager, "analyticsManager");
      Objects.requireNonNull(powerUpsManager, "powerUpsManager");
      return new PowerUpAnalyticsObserver(analyticsManager, powerUpsManager);
   }
}
