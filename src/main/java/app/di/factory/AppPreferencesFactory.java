/*
 * Hands out a new AppHolder for the Application obtained from the injected provider each time
 * get() runs. It is returned as Object because Provider is used without a type argument.
 */
package app.di.factory;

import android.app.Application;

import javax.inject.Provider;

import app.holder.AppHolder;

public final class AppPreferencesFactory implements Provider {
   public final LocationModule analyticsModule;
   public final Provider<Application> applicationProvider;

   public AppPreferencesFactory(LocationModule analyticsModule, Provider<Application> applicationProvider) {
      this.analyticsModule = analyticsModule;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Object get() {
      Application application = this.applicationProvider.get();
      return new AppHolder(application);
   }
}
