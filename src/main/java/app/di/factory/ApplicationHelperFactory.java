/*
 * Wraps the injected Application in a new ApplicationHolder on each get() call. Both dependencies
 * are checked only when get() runs, and a null application throws a NullPointerException with the
 * message "app" before any holder is built.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.ApplicationHolder;

public final class ApplicationHelperFactory implements Provider {
   public final ExecutorModule module;
   public final Provider<Application> applicationProvider;

   public ApplicationHelperFactory(ExecutorModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public Object get() {
      ExecutorModule module = this.module;
      Application application = this.applicationProvider.get();
      Objects.requireNonNull(module);
      Objects.requireNonNull(application, "app");
      return new ApplicationHolder(application);
   }
}
