/*
 * Builds a TokenRepository from a PreferenceStore and an AppEncryptionHandler, both fetched from
 * providers on each get() call. The CacheModule and both values are null-checked first, so a
 * missing dependency throws a NullPointerException before construction. Every call returns a new
 * repository.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.data.repository.TokenRepository;
import app.storage.PreferenceStore;
import app.encryption.AppEncryptionHandler;

public final class TokenRepositoryFactory implements Provider {
   public final CacheModule module;
   public final Provider<PreferenceStore> sharedPreferencesProvider;
   public final Provider<AppEncryptionHandler> appEncryptionHandlerProvider;

   public TokenRepositoryFactory(CacheModule module, Provider<PreferenceStore> sharedPreferencesProvider, Provider<AppEncryptionHandler> appEncryptionHandlerProvider) {
      this.module = module;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.appEncryptionHandlerProvider = appEncryptionHandlerProvider;
   }

   @Override
   public Object get() {
      CacheModule module = this.module;
      // Both providers are called before either check, so the encryption handler is fetched even
      // when the store is null.
      PreferenceStore sharedPreferences = this.sharedPreferencesProvider.get();
      AppEncryptionHandler appEncryptionHandler = this.appEncryptionHandlerProvider.get();
      Objects.requireNonNull(module);
      Objects.requireNonNull(sharedPreferences, "sharedPreferences");
      Objects.requireNonNull(appEncryptionHandler, "appEncryptionHandler");
      return new TokenRepository(sharedPreferences, appEncryptionHandler);
   }
}
