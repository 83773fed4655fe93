/*
 * Creates a PreferenceStore from the Application, a Gson instance and an AppEncryptionHandler,
 * each pulled from its provider per get() call. After checking the CacheModule and the three
 * values for null, it returns a new store. AppSessionFactory, TokenRepositoryFactory and
 * UserSessionFactory each take a Provider<PreferenceStore>.
 */
package app.di.factory;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import app.storage.PreferenceStore;
import app.encryption.AppEncryptionHandler;

public final class SharedPreferencesFactory implements Provider {
   public final CacheModule module;
   public final Provider<Application> applicationProvider;
   public final Provider<Gson> gsonProvider;
   public final Provider<AppEncryptionHandler> appEncryptionHandlerProvider;

   public SharedPreferencesFactory(CacheModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<AppEncryptionHandler> appEncryptionHandlerProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.gsonProvider = gsonProvider;
      this.appEncryptionHandlerProvider = appEncryptionHandlerProvider;
   }

   @Override
   public Object get() {
      CacheModule module = this.module;
      Application application = this.applicationProvider.get();
      Gson gson = this.gsonProvider.get();
      AppEncryptionHandler appEncryptionHandler = this.appEncryptionHandlerProvider.get();
      Objects.requireNonNull(module);
      // A null application fails with the message "app", the same message the other factories here
      // use for an Application.
      Objects.requireNonNull(application, "app");
      Objects.requireNonNull(gson, "gson");
      Objects.requireNonNull(appEncryptionHandler, "appEncryptionHandler");
      return new PreferenceStore(application, gson, appEncryptionHandler);
   }
}
