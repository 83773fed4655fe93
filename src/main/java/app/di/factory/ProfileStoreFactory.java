/*
 * Creates an OnboardingPreferences over the PreferenceStore taken from its provider, with a new
 * instance on every get() call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.onboarding.manager.OnboardingPreferences;
import app.storage.PreferenceStore;

public final class ProfileStoreFactory implements Provider {
  public final JsonModule module;

  public final Provider<PreferenceStore> sharedPreferencesProvider;

  public ProfileStoreFactory(JsonModule jsonModule, Provider<PreferenceStore> sharedPreferencesProvider) {
    module = jsonModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    JsonModule module = this.module;
    PreferenceStore sharedPreferences = sharedPreferencesProvider.get();
    Objects.requireNonNull(module);
    // The JsonModule contributes nothing to construction beyond its null check; the store is the
    // only argument.
    Objects.requireNonNull(sharedPreferences, "sharedPreferences");

    return new OnboardingPreferences(sharedPreferences);
  }
}
