/*
 * Builds a CacheInterceptor over the PermanentPreferences store, making a new interceptor each
 * time get() is called.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.network.interceptors.CacheInterceptor;
import app.storage.PermanentPreferences;

public final class LocalStorageFactory2 implements Provider {
  public final NetworkModule module;

  public final Provider<PermanentPreferences> preferencesProvider;

  public LocalStorageFactory2(NetworkModule networkModule, Provider<PermanentPreferences> preferencesProvider) {
    module = networkModule;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    PermanentPreferences appSharedPreferences = preferencesProvider.get();
    Objects.requireNonNull(module);
    // The NetworkModule is only null-checked and never passed on; the preferences value is the
    // interceptor's sole constructor argument.
    Objects.requireNonNull(appSharedPreferences, "appSharedPreferences");

    return new CacheInterceptor(appSharedPreferences);
  }
}
