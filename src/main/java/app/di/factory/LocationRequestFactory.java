package app.di.factory;

import com.google.android.gms.location.LocationRequest;

import javax.inject.Provider;

/**
 * Builds the location request, with the interval and the fastest interval both ending at 1000 ms.
 */
public final class LocationRequestFactory implements Provider {
   public final PreferencesModule locationModule;

   public LocationRequestFactory(PreferencesModule locationModule) {
      this.locationModule = locationModule;
   }

   @Override
   public Object get() {
      // one second interval and fastest interval, priority 100
      LocationRequest request = new LocationRequest();
      request.n = true;
      LocationRequest.r0(1000L);
      request.b = 1000L;
      // If no fastest interval has been set explicitly, it is derived as interval / 6. For 1000 ms
      // that gives 166 ms after truncation.
      if (!request.i) {
         request.h = (long) (1000L / 6.0);
      }
      LocationRequest.r0(1000L);
      // Marking the fastest interval as explicitly set before assigning 1000 ms replaces the
      // derived 166 ms.
      request.i = true;
      request.h = 1000L;
      request.l0(100);
      return request;
   }
}
