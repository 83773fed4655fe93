/*
 * Returns a new GeoModelParser, which takes no arguments, on each get() call once the
 * DatabaseModule has passed its null check.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.places.geojson.GeoModelParser;

public final class GeoModelParserFactory implements Provider {
   public final DatabaseModule module;

   public GeoModelParserFactory(DatabaseModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      DatabaseModule module = this.module;
      Objects.requireNonNull(module);
      return new GeoModelParser();
   }
}
