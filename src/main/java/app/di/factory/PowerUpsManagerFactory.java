/*
 * Builds a MarkRegionManager from five inputs: an IxroBexRepositoryHelper, an AnalyticsManager, a
 * Debouncer, a PowerUpsManager and a UsaFreePowerUpsManager. Each get() call fetches all five from
 * their providers and returns a new manager as Object. The IxroBexRepositoryHelper is the type
 * UserRepositoryFactory2 builds, and the Debouncer is the type CoroutineHelperFactory builds.
 */
package app.di.factory;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.places.manager.MarkRegionManager;
import app.places.repository.IxroBexRepositoryHelper;
import app.powerups.manager.PowerUpsManager;
import app.powerups.manager.UsaFreePowerUpsManager;
import app.ui.navigation.Debouncer;

public final class PowerUpsManagerFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<IxroBexRepositoryHelper> regionsRepositoryHelperProvider;
   public final Provider<AnalyticsManager> analyticsManagerProvider;
   public final Provider<Debouncer> debounceHelperProvider;
   public final Provider<PowerUpsManager> powerUpsManagerProvider;
   public final Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider;

   public PowerUpsManagerFactory(DatabaseModule mapModule, Provider<IxroBexRepositoryHelper> regionsRepositoryHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Debouncer> debounceHelperProvider, Provider<PowerUpsManager> powerUpsManagerProvider, Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider) {
      this.mapModule = mapModule;
      this.regionsRepositoryHelperProvider = regionsRepositoryHelperProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.debounceHelperProvider = debounceHelperProvider;
      this.powerUpsManagerProvider = powerUpsManagerProvider;
      this.usaFreePowerUpsManagerProvider = usaFreePowerUpsManagerProvider;
   }

   @Override
   public Object get() {
      IxroBexRepositoryHelper regionsRepositoryHelper = this.regionsRepositoryHelperProvider.get();
      AnalyticsManager analyticsManager = this.analyticsManagerProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      PowerUpsManager powerUpsManager = this.powerUpsManagerProvider.get();
      UsaFreePowerUpsManager usaFreePowerUpsManager = this.usaFreePowerUpsManagerProvider.get();
      // Constructor order equals fetch order: repository helper, analytics, debouncer, power-ups
      // manager, then the USA free power-ups manager. MarkRegionManager is in turn an input type
      // for TerritoryManagerFactory, MapManagerFactory and MarkCitiesRepositoryFactory.
      return new MarkRegionManager(regionsRepositoryHelper, analyticsManager, debounceHelper, powerUpsManager, usaFreePowerUpsManager);
   }
}
