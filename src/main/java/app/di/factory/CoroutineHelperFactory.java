/*
 * Wraps the CoroutineScope supplied by the injected provider in a new Debouncer on every get()
 * call, so each Debouncer is built around whatever scope that provider returns at that moment.
 */
package app.di.factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.ui.navigation.Debouncer;

public final class CoroutineHelperFactory implements Provider {
   public final ContextModule coreModule;
   public final Provider<CoroutineScope> coroutineScopeProvider;

   public CoroutineHelperFactory(ContextModule coreModule, Provider<CoroutineScope> coroutineScopeProvider) {
      this.coreModule = coreModule;
      this.coroutineScopeProvider = coroutineScopeProvider;
   }

   @Override
   public Object get() {
      CoroutineScope coroutineScope = this.coroutineScopeProvider.get();
      return new Debouncer(coroutineScope);
   }
}
