/*
 * Builds a LocationTracker from four collaborators: the Application, a LocationSettingsHelper, a
 * LocationRequest and a PermissionManager. Each one is fetched from its provider when get() runs,
 * and a new tracker is made per call and returned as Object. The LocationRequest type here is the
 * same type LocationRequestFactory in this package configures, but which instance arrives depends
 * on the provider passed in.
 */
package app.di.factory;

import android.app.Application;

import com.google.android.gms.location.LocationRequest;

import javax.inject.Provider;

import app.location.settings.LocationSettingsHelper;
import app.location.tracking.LocationTracker;
import app.permissions.manager.PermissionManager;

public final class LocationManagerFactory implements Provider {
   public final PreferencesModule locationModule;
   public final Provider<Application> applicationProvider;
   public final Provider<LocationSettingsHelper> settingsHelperProvider;
   public final Provider<LocationRequest> locationRequestProvider;
   public final Provider<PermissionManager> permissionManagerProvider;

   public LocationManagerFactory(PreferencesModule locationModule, Provider<Application> applicationProvider, Provider<LocationSettingsHelper> settingsHelperProvider, Provider<LocationRequest> locationRequestProvider, Provider<PermissionManager> permissionManagerProvider) {
      this.locationModule = locationModule;
      this.applicationProvider = applicationProvider;
      this.settingsHelperProvider = settingsHelperProvider;
      this.locationRequestProvider = locationRequestProvider;
      this.permissionManagerProvider = permissionManagerProvider;
   }

   @Override
   public Object get() {
      Application application = this.applicationProvider.get();
      LocationSettingsHelper settingsHelper = this.settingsHelperProvider.get();
      LocationRequest locationRequest = this.locationRequestProvider.get();
      PermissionManager permissionManager = this.permissionManagerProvider.get();
      // Constructor order matches fetch order: application, settings helper, request, then
      // permission manager. Each is passed exactly as its provider returned it.
      return new LocationTracker(application, settingsHelper, locationRequest, permissionManager);
   }
}
