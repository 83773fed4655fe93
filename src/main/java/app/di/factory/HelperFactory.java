/*
 * Returns a new CountTimer with no dependencies on every get() call, typed as Object for the
 * caller to cast.
 */
package app.di.factory;

import javax.inject.Provider;

import app.ui.navigation.CountTimer;

public final class HelperFactory implements Provider {
   public final ContextModule coreModule;

   public HelperFactory(ContextModule coreModule) {
      this.coreModule = coreModule;
   }

   @Override
   public Object get() {
      return new CountTimer();
   }
}
