/*
 * Creates a SimCardCallingCodeHelper from the Application and a PlacesLoader, each obtained from
 * its provider. Each get() fetches both, null-checks the PreferencesModule and both values, and
 * returns a new helper.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.places.geojson.SimCardCallingCodeHelper;
import app.places.loader.PlacesLoader;

public final class PlacesRepositoryFactory2 implements Provider {
  public final PreferencesModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<PlacesLoader> placesLoaderProvider;

  public PlacesRepositoryFactory2(PreferencesModule preferencesModule, Provider<Application> applicationProvider, Provider<PlacesLoader> placesLoaderProvider) {
    module = preferencesModule;
    this.applicationProvider = applicationProvider;
    this.placesLoaderProvider = placesLoaderProvider;
  }

  @Override
  public Object get() {
    PreferencesModule module = this.module;
    Application app = applicationProvider.get();
    PlacesLoader placesLoader = placesLoaderProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(app, "app");
    // Either missing value raises a NullPointerException naming it ("app" or "placesLoader")
    // before the helper is constructed.
    Objects.requireNonNull(placesLoader, "placesLoader");

    return new SimCardCallingCodeHelper(app, placesLoader);
  }
}
