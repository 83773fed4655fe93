/*
 * Combines a PlacesLoader, a GeoJsonParser, a MapThemeManager and a UsaPlaceMigration into a new
 * AppAssetLoader on every get() call. The dependencies are fetched first. The ContextModule and
 * the four values are then null-checked in that order, so the loader is never constructed with a
 * missing collaborator.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.migration.usa.UsaPlaceMigration;
import app.assets.loader.AppAssetLoader;
import app.maptheme.manager.MapThemeManager;
import app.places.geojson.GeoJsonParser;
import app.places.loader.PlacesLoader;

public final class PlacesLoaderFactory implements Provider {
   public final ContextModule module;
   public final Provider<PlacesLoader> placesLoaderProvider;
   public final Provider<GeoJsonParser> geoJsonParserProvider;
   public final Provider<MapThemeManager> mapThemeManagerProvider;
   public final Provider<UsaPlaceMigration> usaPlaceMigrationProvider;

   public PlacesLoaderFactory(ContextModule module, Provider<PlacesLoader> placesLoaderProvider, Provider<GeoJsonParser> geoJsonParserProvider, Provider<MapThemeManager> mapThemeManagerProvider, Provider<UsaPlaceMigration> usaPlaceMigrationProvider) {
      this.module = module;
      this.placesLoaderProvider = placesLoaderProvider;
      this.geoJsonParserProvider = geoJsonParserProvider;
      this.mapThemeManagerProvider = mapThemeManagerProvider;
      this.usaPlaceMigrationProvider = usaPlaceMigrationProvider;
   }

   @Override
   public Object get() {
      ContextModule module = this.module;
      // Each provider is called once per get(); whether it returns a shared or a new object is
      // decided by that provider, not here.
      PlacesLoader placesLoader = this.placesLoaderProvider.get();
      GeoJsonParser geoJsonParser = this.geoJsonParserProvider.get();
      MapThemeManager mapThemeManager = this.mapThemeManagerProvider.get();
      UsaPlaceMigration usaPlaceMigration = this.usaPlaceMigrationProvider.get();
      Objects.requireNonNull(module);
      // The first null in this sequence sets the message; a null parser with a valid loader
      // reports "geoJsonParser".
      Objects.requireNonNull(placesLoader, "placesLoader");
      Objects.requireNonNull(geoJsonParser, "geoJsonParser");
      Objects.requireNonNull(mapThemeManager, "mapThemeManager");
      Objects.requireNonNull(usaPlaceMigration, "usaPlaceMigration");
      return new AppAssetLoader(placesLoader, geoJsonParser, mapThemeManager, usaPlaceMigration);
   }
}
