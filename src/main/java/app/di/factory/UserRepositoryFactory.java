/*
 * Produces a UserRepository from a CacheFileManager, a Debouncer and a RealmManager taken from
 * their providers on each get() call. Once the ApiModule and all three values pass a null check, a
 * new repository is returned. UserManagerFactory, UserPresenterFactory and UserSessionFactory each
 * take a Provider<UserRepository>.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.realm.manager.RealmManager;
import app.files.CacheFileManager;
import app.services.manager.user.database.UserRepository;
import app.ui.navigation.Debouncer;

public final class UserRepositoryFactory implements Provider {
   public final ApiModule module;
   /**
    * Yields a CacheFileManager, which get() holds as fileProvider and reports under that name when
    * it is null.
    */
   public final Provider<CacheFileManager> fileProviderProvider;
   public final Provider<Debouncer> debounceHelperProvider;
   public final Provider<RealmManager> realmManagerProvider;

   public UserRepositoryFactory(ApiModule module, Provider<CacheFileManager> fileProviderProvider, Provider<Debouncer> debounceHelperProvider, Provider<RealmManager> realmManagerProvider) {
      this.module = module;
      this.fileProviderProvider = fileProviderProvider;
      this.debounceHelperProvider = debounceHelperProvider;
      this.realmManagerProvider = realmManagerProvider;
   }

   @Override
   public Object get() {
      ApiModule module = this.module;
      CacheFileManager fileProvider = this.fileProviderProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      RealmManager realmManager = this.realmManagerProvider.get();
      Objects.requireNonNull(module);
      Objects.requireNonNull(fileProvider, "fileProvider");
      Objects.requireNonNull(debounceHelper, "debounceHelper");
      Objects.requireNonNull(realmManager, "realmManager");
      return new UserRepository(fileProvider, debounceHelper, realmManager);
   }
}
