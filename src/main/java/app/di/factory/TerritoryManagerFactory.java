/*
 * Constructs an AlreBexManager from eight dependencies fetched on every get() call and returns it
 * as Object. It gathers repository, Android, media, place-tracking, debounce and analytics
 * collaborators, then passes them to the constructor in an order that differs from both the field
 * order and the fetch order. MarkCitiesRepositoryFactory and MapManagerFactory take an
 * AlreBexManager together with the MarkRegionManager and MarkCitiesManager types that this factory
 * also consumes.
 */
package app.di.factory;

import android.app.Application;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.media.repository.MediaRepository;
import app.places.manager.CurrentPlaceManager;
import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkRegionManager;
import app.places.manager.AlreBexManager;
import app.places.repository.MarkTerritoriesRepositoryHandler;
import app.ui.navigation.Debouncer;

/**
 * Builds a AlreBexManager from eight dependencies, including the region and cities managers.
 * Those two are fetched through providers on each call rather than held.
 */
public final class TerritoryManagerFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<MarkTerritoriesRepositoryHandler> territoryRepositoryHelperProvider;
   public final Provider<Application> applicationProvider;
   public final Provider<MediaRepository> mediaRepositoryProvider;
   public final Provider<MarkRegionManager> markRegionManagerProvider;
   public final Provider<MarkCitiesManager> markCitiesManagerProvider;
   public final Provider<CurrentPlaceManager> currentPlaceManagerProvider;
   public final Provider<Debouncer> debounceHelperProvider;
   public final Provider<AnalyticsManager> analyticsManagerProvider;

   public TerritoryManagerFactory(DatabaseModule mapModule, Provider<MarkTerritoriesRepositoryHandler> territoryRepositoryHelperProvider, Provider<Application> applicationProvider, Provider<MediaRepository> mediaRepositoryProvider, Provider<MarkRegionManager> markRegionManagerProvider, Provider<MarkCitiesManager> markCitiesManagerProvider, Provider<CurrentPlaceManager> currentPlaceManagerProvider, Provider<Debouncer> debounceHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
      this.mapModule = mapModule;
      this.territoryRepositoryHelperProvider = territoryRepositoryHelperProvider;
      this.applicationProvider = applicationProvider;
      this.mediaRepositoryProvider = mediaRepositoryProvider;
      this.markRegionManagerProvider = markRegionManagerProvider;
      this.markCitiesManagerProvider = markCitiesManagerProvider;
      this.currentPlaceManagerProvider = currentPlaceManagerProvider;
      this.debounceHelperProvider = debounceHelperProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
   }

   @Override
   public Object get() {
      // All eight get() calls run before construction, so a provider that throws stops the build
      // before any AlreBexManager exists.
      MarkTerritoriesRepositoryHandler territoryRepositoryHelper = this.territoryRepositoryHelperProvider.get();
      Application application = this.applicationProvider.get();
      MediaRepository mediaRepository = this.mediaRepositoryProvider.get();
      MarkRegionManager markRegionManager = this.markRegionManagerProvider.get();
      MarkCitiesManager markCitiesManager = this.markCitiesManagerProvider.get();
      CurrentPlaceManager currentPlaceManager = this.currentPlaceManagerProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      AnalyticsManager analyticsManager = this.analyticsManagerProvider.get();
      // Constructor order is repository helper, debouncer, analytics, application, media
      // repository, region manager, cities manager, then current place manager. The debouncer and
      // analytics, fetched last, are passed second and third, so match positions rather than fetch
      // sequence when editing.
      return new AlreBexManager(territoryRepositoryHelper, debounceHelper, analyticsManager, application, mediaRepository, markRegionManager, markCitiesManager, currentPlaceManager);
   }
}
