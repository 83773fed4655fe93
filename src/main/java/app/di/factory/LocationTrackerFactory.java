/*
 * Creates a LocationSettingsHelper from a LocationRequest and the Application, each drawn from its
 * provider. Every get() call fetches both, null-checks the module and both values, and returns a
 * new helper.
 */
package app.di.factory;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

import javax.inject.Provider;

import app.location.settings.LocationSettingsHelper;

public final class LocationTrackerFactory implements Provider {
  public final PreferencesModule module;

  public final Provider<LocationRequest> locationRequestProvider;

  public final Provider<Application> applicationProvider;

  public LocationTrackerFactory(PreferencesModule preferencesModule, Provider<LocationRequest> locationRequestProvider, Provider<Application> applicationProvider) {
    module = preferencesModule;
    this.locationRequestProvider = locationRequestProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    PreferencesModule module = this.module;
    LocationRequest locationRequest = locationRequestProvider.get();
    Application app = applicationProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(locationRequest, "locationRequest");
    Objects.requireNonNull(app, "app");

    // The LocationRequest goes before the Application here, matching the constructor's parameter
    // order.
    return new LocationSettingsHelper(locationRequest, app);
  }
}
