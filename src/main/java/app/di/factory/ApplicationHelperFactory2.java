/*
 * Builds a fresh GlideCacheHelper from the provided Application on each get() call. The result is
 * typed Object, so whoever consumes this provider casts it to GlideCacheHelper.
 */
package app.di.factory;

import android.app.Application;

import javax.inject.Provider;

import app.ui.navigation.GlideCacheHelper;

public final class ApplicationHelperFactory2 implements Provider {
   public final ContextModule coreModule;
   public final Provider<Application> applicationProvider;

   public ApplicationHelperFactory2(ContextModule coreModule, Provider<Application> applicationProvider) {
      this.coreModule = coreModule;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Object get() {
      Application application = this.applicationProvider.get();
      return new GlideCacheHelper(application);
   }
}
