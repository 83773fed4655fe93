/*
 * Returns a new main-thread CoroutineScope from MainScope() on each get() call. The scope uses a
 * SupervisorJob with Dispatchers.Main.
 */
package app.di.factory;

import javax.inject.Provider;

public final class ServiceLocatorFactory implements Provider {
   public final ContextModule coreModule;

   public ServiceLocatorFactory(ContextModule coreModule) {
      this.coreModule = coreModule;
   }

   @Override
   public Object get() {
      return kotlinx.coroutines.CoroutineScopeKt.MainScope();
   }
}
