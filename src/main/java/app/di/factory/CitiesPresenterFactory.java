/*
 * Assembles a MarkCitiesManager from five dependencies: a cities repository helper, analytics, a
 * debouncer and two power-ups managers. Every get() asks each provider once, then checks the
 * module and all five values for null, and only then constructs a new manager. No manager is built
 * with a missing collaborator.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.places.manager.MarkCitiesManager;
import app.places.repository.MarkCitiesRepositoryHelper;
import app.powerups.manager.PowerUpsManager;
import app.powerups.manager.UsaFreePowerUpsManager;
import app.ui.navigation.Debouncer;

public final class CitiesPresenterFactory implements Provider {
   public final DatabaseModule module;
   public final Provider<MarkCitiesRepositoryHelper> citiesRepositoryHelperProvider;
   public final Provider<AnalyticsManager> analyticsManagerProvider;
   public final Provider<Debouncer> debounceHelperProvider;
   public final Provider<PowerUpsManager> powerUpsManagerProvider;
   public final Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider;

   /**
    * Stores the module and providers as given, without calling or checking them; a null provider
    * only fails when get() dereferences it.
    */
   public CitiesPresenterFactory(DatabaseModule module, Provider<MarkCitiesRepositoryHelper> citiesRepositoryHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Debouncer> debounceHelperProvider, Provider<PowerUpsManager> powerUpsManagerProvider, Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider) {
      this.module = module;
      this.citiesRepositoryHelperProvider = citiesRepositoryHelperProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.debounceHelperProvider = debounceHelperProvider;
      this.powerUpsManagerProvider = powerUpsManagerProvider;
      this.usaFreePowerUpsManagerProvider = usaFreePowerUpsManagerProvider;
   }

   @Override
   public Object get() {
      DatabaseModule module = this.module;
      // All providers are called before any null check, so each provider's get() still runs even
      // when a value fetched earlier turns out to be null.
      MarkCitiesRepositoryHelper citiesRepositoryHelper = this.citiesRepositoryHelperProvider.get();
      AnalyticsManager analyticsManager = this.analyticsManagerProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      PowerUpsManager powerUpsManager = this.powerUpsManagerProvider.get();
      UsaFreePowerUpsManager usaFreePowerUpsManager = this.usaFreePowerUpsManagerProvider.get();
      Objects.requireNonNull(module);
      // Checks run in argument order. If both the helper and the analytics manager were null, the
      // exception message would be "citiesRepositoryHelper".
      Objects.requireNonNull(citiesRepositoryHelper, "citiesRepositoryHelper");
      Objects.requireNonNull(analyticsManager, "analyticsManager");
      Objects.requireNonNull(debounceHelper, "debounceHelper");
      Objects.requireNonNull(powerUpsManager, "powerUpsManager");
      Objects.requireNonNull(usaFreePowerUpsManager, "usaFreePowerUpsManager");
      return new MarkCitiesManager(citiesRepositoryHelper, analyticsManager, debounceHelper, powerUpsManager, usaFreePowerUpsManager);
   }
}
