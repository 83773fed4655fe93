/*
 * Creates a MapThemeRepository backed by the PermanentPreferences store, returning a new
 * repository on each get() call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.services.manager.maptheme.repository.MapThemeRepository;
import app.storage.PermanentPreferences;

public final class MapThemeStoreFactory implements Provider {
  public final ThreadModule module;

  public final Provider<PermanentPreferences> sharedPreferencesProvider;

  public MapThemeStoreFactory(ThreadModule threadModule, Provider<PermanentPreferences> sharedPreferencesProvider) {
    module = threadModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    ThreadModule module = this.module;
    // The store is fetched before the module check, so the preferences provider runs even when the
    // module is null.
    PermanentPreferences appSharedPreferences = sharedPreferencesProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(appSharedPreferences, "appSharedPreferences");

    return new MapThemeRepository(appSharedPreferences);
  }
}
