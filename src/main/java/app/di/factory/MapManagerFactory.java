/*
 * Constructs a MarkPlacesManager from five inputs: AlreBexManager, MarkRegionManager,
 * MarkCitiesManager, PlaceVisitedStateHandler and MapThemeManager. Each get() call fetches all
 * five from their providers and builds a new manager, returned as Object. The
 * PlaceVisitedStateHandler passed here is the type MarkCitiesRepositoryFactory builds from the
 * first three of these same manager types.
 */
package app.di.factory;

import javax.inject.Provider;

import app.maptheme.manager.MapThemeManager;
import app.places.geojson.PlaceVisitedStateHandler;
import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkPlacesManager;
import app.places.manager.MarkRegionManager;
import app.places.manager.AlreBexManager;

public final class MapManagerFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<AlreBexManager> alreBexManagerProvider;
   public final Provider<MarkRegionManager> markRegionManagerProvider;
   public final Provider<MarkCitiesManager> markCitiesManagerProvider;
   public final Provider<PlaceVisitedStateHandler> placeVisitedStateHandlerProvider;
   public final Provider<MapThemeManager> mapThemeManagerProvider;

   public MapManagerFactory(DatabaseModule mapModule, Provider<AlreBexManager> alreBexManagerProvider, Provider<MarkRegionManager> markRegionManagerProvider, Provider<MarkCitiesManager> markCitiesManagerProvider, Provider<PlaceVisitedStateHandler> placeVisitedStateHandlerProvider, Provider<MapThemeManager> mapThemeManagerProvider) {
      this.mapModule = mapModule;
      this.alreBexManagerProvider = alreBexManagerProvider;
      this.markRegionManagerProvider = markRegionManagerProvider;
      this.markCitiesManagerProvider = markCitiesManagerProvider;
      this.placeVisitedStateHandlerProvider = placeVisitedStateHandlerProvider;
      this.mapThemeManagerProvider = mapThemeManagerProvider;
   }

   @Override
   public Object get() {
      AlreBexManager alreBexManager = this.alreBexManagerProvider.get();
      MarkRegionManager markRegionManager = this.markRegionManagerProvider.get();
      MarkCitiesManager markCitiesManager = this.markCitiesManagerProvider.get();
      PlaceVisitedStateHandler placeVisitedStateHandler = this.placeVisitedStateHandlerProvider.get();
      MapThemeManager mapThemeManager = this.mapThemeManagerProvider.get();
      // Arguments are handed over positionally in fetch order. Keep region before cities and the
      // visited-state handler before the map theme manager when editing, because the constructor
      // matches by position.
      return new MarkPlacesManager(alreBexManager, markRegionManager, markCitiesManager, placeVisitedStateHandler, mapThemeManager);
   }
}
