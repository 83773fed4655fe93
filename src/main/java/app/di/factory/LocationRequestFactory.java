/*
 * Supplies a high-accuracy LocationRequest asking for updates every 1000 ms, with the fastest
 * interval also 1000 ms, so updates are capped at one per second.
 */
package app.di.factory;

import com.google.android.gms.location.LocationRequest;

import javax.inject.Provider;

public final class LocationRequestFactory implements Provider {
   public final PreferencesModule locationModule;

   public LocationRequestFactory(PreferencesModule locationModule) {
      this.locationModule = locationModule;
   }

   @Override
   public Object get() {
      return LocationRequest.create()
            .setInterval(1000L)
            .setFastestInterval(1000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
   }
}
