/*
 * Creates a GeoJsonParser from the Application and a GeoModelParser, each fetched from its
 * provider on every get() call. The module and both dependencies are null-checked before
 * construction, and the messages "app" and "geoModelParser" identify which one was missing. A new
 * parser is returned per call, so any sharing must come from whatever wraps this provider.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.places.geojson.GeoJsonParser;
import app.places.geojson.GeoModelParser;

public final class GeoJsonParserFactory implements Provider {
   public final DatabaseModule module;
   public final Provider<Application> applicationProvider;
   public final Provider<GeoModelParser> geoModelParserProvider;

   public GeoJsonParserFactory(DatabaseModule module, Provider<Application> applicationProvider, Provider<GeoModelParser> geoModelParserProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.geoModelParserProvider = geoModelParserProvider;
   }

   @Override
   public Object get() {
      DatabaseModule module = this.module;
      Application application = this.applicationProvider.get();
      GeoModelParser geoModelParser = this.geoModelParserProvider.get();
      Objects.requireNonNull(module);
      Objects.requireNonNull(application, "app");
      Objects.requireNonNull(geoModelParser, "geoModelParser");
      return new GeoJsonParser(application, geoModelParser);
   }
}
