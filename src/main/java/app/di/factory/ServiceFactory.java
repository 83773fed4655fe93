/*
 * Creates a new AuthVerificationLiveData with no constructor arguments on each get() call, so each
 * call yields a separate instance.
 */
package app.di.factory;

import javax.inject.Provider;

import app.services.manager.user.auth.AuthVerificationLiveData;

public final class ServiceFactory implements Provider {
   public final ContextModule coreModule;

   public ServiceFactory(ContextModule coreModule) {
      this.coreModule = coreModule;
   }

   @Override
   public Object get() {
      return new AuthVerificationLiveData();
   }
}
