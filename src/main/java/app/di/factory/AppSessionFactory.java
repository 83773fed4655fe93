/*
 * Produces a RatingStorage backed by the PreferenceStore from the injected provider, with a fresh
 * instance on every get() call. The ContextModule is only null-checked, and a null preference
 * store fails with the message "sharedPreferences".
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.storage.PreferenceStore;
import app.services.manager.rating.RatingStorage;

public final class AppSessionFactory implements Provider {
   public final ContextModule module;
   public final Provider<PreferenceStore> sharedPreferencesProvider;

   public AppSessionFactory(ContextModule module, Provider<PreferenceStore> sharedPreferencesProvider) {
      this.module = module;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
   }

   @Override
   public Object get() {
      ContextModule module = this.module;
      PreferenceStore sharedPreferences = this.sharedPreferencesProvider.get();
      Objects.requireNonNull(module);
      Objects.requireNonNull(sharedPreferences, "sharedPreferences");
      return new RatingStorage(sharedPreferences);
   }
}
