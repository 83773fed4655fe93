package app.di.factory;

import javax.inject.Provider;

import app.ui.navigation.Debouncer;

/**
 * Builds the Debouncer around the injected scope, creating a new Debouncer on each call.
 */
public final class CoroutineHelperFactory implements Provider {
   public final ContextModule coreModule;
   public final Provider<u.a.y_2> coroutineScopeProvider;

   public CoroutineHelperFactory(ContextModule coreModule, Provider<u.a.y_2> coroutineScopeProvider) {
      this.coreModule = coreModule;
      this.coroutineScopeProvider = coroutineScopeProvider;
   }

   @Override
   public Object get() {
      // The scope comes from its provider, so every Debouncer built here runs in whatever scope
      // that provider returns.
      u.a.y_2 coroutineScope = this.coroutineScopeProvider.get();
      return new Debouncer(coroutineScope);
   }
}
