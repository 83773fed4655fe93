/*
 * Builds a PlaceVisitedStateHandler from an AlreBexManager, a MarkRegionManager and a
 * MarkCitiesManager, creating a new handler each time get() is called. The result type is one of
 * the inputs MapManagerFactory passes to MarkPlacesManager.
 */
package app.di.factory;

import javax.inject.Provider;

import app.places.geojson.PlaceVisitedStateHandler;
import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkRegionManager;
import app.places.manager.AlreBexManager;

public final class MarkCitiesRepositoryFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<AlreBexManager> alreBexManagerProvider;
   public final Provider<MarkRegionManager> markRegionManagerProvider;
   public final Provider<MarkCitiesManager> markCitiesManagerProvider;

   public MarkCitiesRepositoryFactory(DatabaseModule mapModule, Provider<AlreBexManager> alreBexManagerProvider, Provider<MarkRegionManager> markRegionManagerProvider, Provider<MarkCitiesManager> markCitiesManagerProvider) {
      this.mapModule = mapModule;
      this.alreBexManagerProvider = alreBexManagerProvider;
      this.markRegionManagerProvider = markRegionManagerProvider;
      this.markCitiesManagerProvider = markCitiesManagerProvider;
   }

   @Override
   public Object get() {
      AlreBexManager alreBexManager = this.alreBexManagerProvider.get();
      MarkRegionManager markRegionManager = this.markRegionManagerProvider.get();
      MarkCitiesManager markCitiesManager = this.markCitiesManagerProvider.get();
      // The three managers are passed in the order fetched: AlreBexManager, then region, then
      // cities. Each is whatever instance its provider yields at this call.
      return new PlaceVisitedStateHandler(alreBexManager, markRegionManager, markCitiesManager);
   }
}
