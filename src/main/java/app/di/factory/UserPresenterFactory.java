/*
 * Builds a UserMapThemeManager from a UserRepository, a NetworkHandler, a TokenRepository and a
 * Debouncer fetched from providers on each get() call. The ApiModule and the four values are
 * null-checked in field order before construction, and every call returns a new manager. Its
 * inputs and checks are the same as UserManagerFactory's; only the constructed type differs.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.data.repository.TokenRepository;
import app.services.manager.user.database.UserRepository;
import app.covid.user.UserMapThemeManager;
import app.network.handler.NetworkHandler;
import app.ui.navigation.Debouncer;

public final class UserPresenterFactory implements Provider {
   public final ApiModule module;
   public final Provider<UserRepository> userRepositoryProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<TokenRepository> tokenRepositoryProvider;
   public final Provider<Debouncer> debounceHelperProvider;

   /**
    * Stores the module and providers unchecked; nothing is fetched until get() runs.
    */
   public UserPresenterFactory(ApiModule module, Provider<UserRepository> userRepositoryProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Debouncer> debounceHelperProvider) {
      this.module = module;
      this.userRepositoryProvider = userRepositoryProvider;
      this.networkHandlerProvider = networkHandlerProvider;
      this.tokenRepositoryProvider = tokenRepositoryProvider;
      this.debounceHelperProvider = debounceHelperProvider;
   }

   @Override
   public Object get() {
      ApiModule module = this.module;
      UserRepository userRepository = this.userRepositoryProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      TokenRepository tokenRepository = this.tokenRepositoryProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      // A null tokenRepository with everything else present reports "tokenRepository", while the
      // module check carries no message.
      Objects.requireNonNull(module);
      Objects.requireNonNull(userRepository, "userRepository");
      Objects.requireNonNull(networkHandler, "networkHandler");
      Objects.requireNonNull(tokenRepository, "tokenRepository");
      Objects.requireNonNull(debounceHelper, "debounceHelper");
      return new UserMapThemeManager(userRepository, networkHandler, tokenRepository, debounceHelper);
   }
}
