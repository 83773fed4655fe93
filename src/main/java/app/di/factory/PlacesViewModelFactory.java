/*
 * Builds a CurrentPlaceManager from a LocationTracker, a GeoJsonParser and a Debouncer taken from
 * their providers on each get() call. The module and all three values are null-checked before
 * construction, and a new manager is returned each time.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.places.geojson.GeoJsonParser;
import app.places.manager.CurrentPlaceManager;
import app.location.tracking.LocationTracker;
import app.ui.navigation.Debouncer;

public final class PlacesViewModelFactory implements Provider {
   public final DatabaseModule module;
   /**
    * Yields a LocationTracker, which get() holds as appLocationManager and reports under that name
    * when it is null.
    */
   public final Provider<LocationTracker> appLocationManagerProvider;
   public final Provider<GeoJsonParser> geoJsonParserProvider;
   public final Provider<Debouncer> debounceHelperProvider;

   public PlacesViewModelFactory(DatabaseModule module, Provider<LocationTracker> appLocationManagerProvider, Provider<GeoJsonParser> geoJsonParserProvider, Provider<Debouncer> debounceHelperProvider) {
      this.module = module;
      this.appLocationManagerProvider = appLocationManagerProvider;
      this.geoJsonParserProvider = geoJsonParserProvider;
      this.debounceHelperProvider = debounceHelperProvider;
   }

   @Override
   public Object get() {
      DatabaseModule module = this.module;
      LocationTracker appLocationManager = this.appLocationManagerProvider.get();
      GeoJsonParser geoJsonParser = this.geoJsonParserProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      // Checks follow argument order, so a null tracker together with a null debouncer produces
      // the message "appLocationManager".
      Objects.requireNonNull(module);
      Objects.requireNonNull(appLocationManager, "appLocationManager");
      Objects.requireNonNull(geoJsonParser, "geoJsonParser");
      Objects.requireNonNull(debounceHelper, "debounceHelper");
      return new CurrentPlaceManager(appLocationManager, geoJsonParser, debounceHelper);
   }
}
