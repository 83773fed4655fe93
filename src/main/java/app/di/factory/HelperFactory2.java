/*
 * Returns a new EmptyMarker on every get() call. It takes no constructor arguments, so no other
 * provider is consulted.
 */
package app.di.factory;

import javax.inject.Provider;

import app.ui.navigation.EmptyMarker;

public final class HelperFactory2 implements Provider {
   public final ContextModule coreModule;

   public HelperFactory2(ContextModule coreModule) {
      this.coreModule = coreModule;
   }

   @Override
   public Object get() {
      return new EmptyMarker();
   }
}
