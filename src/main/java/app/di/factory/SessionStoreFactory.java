/*
 * Creates an AppStartup from the PreferenceStore and a RatingStorage, each drawn from its
 * provider. Each get() fetches both, null-checks the ContextModule and both values, and builds a
 * new AppStartup.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.services.manager.rating.RatingStorage;
import app.services.manager.startup.AppStartup;
import app.storage.PreferenceStore;

public final class SessionStoreFactory implements Provider {
  public final ContextModule module;

  public final Provider<PreferenceStore> sharedPreferencesProvider;

  public final Provider<RatingStorage> appSessionManagerProvider;

  public SessionStoreFactory(ContextModule contextModule, Provider<PreferenceStore> sharedPreferencesProvider, Provider<RatingStorage> appSessionManagerProvider) {
    module = contextModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
  }

  @Override
  public Object get() {
    ContextModule module = this.module;
    PreferenceStore sharedPreferences = sharedPreferencesProvider.get();
    RatingStorage appSessionManager = appSessionManagerProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(sharedPreferences, "sharedPreferences");
    Objects.requireNonNull(appSessionManager, "appSessionManager");

    // The PreferenceStore goes first and the RatingStorage second, matching the constructor. These
    // are the same types PowerUpsSessionFactory passes to its notifier.
    return new AppStartup(sharedPreferences, appSessionManager);
  }
}
