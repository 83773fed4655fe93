/*
 * Assembles a UserPlacesManager from a UserRepository, a NetworkHandler, a TokenRepository and a
 * Debouncer. Each get() fetches all four from their providers, null-checks the ApiModule and every
 * value, and passes them to the constructor in field order, returning a new manager each time.
 * UserPresenterFactory takes the same four dependency types in the same order but builds a
 * UserMapThemeManager instead.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.data.repository.TokenRepository;
import app.services.manager.user.database.UserRepository;
import app.covid.user.UserPlacesManager;
import app.network.handler.NetworkHandler;
import app.ui.navigation.Debouncer;

public final class UserManagerFactory implements Provider {
   public final ApiModule module;
   public final Provider<UserRepository> userRepositoryProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<TokenRepository> tokenRepositoryProvider;
   public final Provider<Debouncer> debounceHelperProvider;

   public UserManagerFactory(ApiModule module, Provider<UserRepository> userRepositoryProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Debouncer> debounceHelperProvider) {
      this.module = module;
      this.userRepositoryProvider = userRepositoryProvider;
      this.networkHandlerProvider = networkHandlerProvider;
      this.tokenRepositoryProvider = tokenRepositoryProvider;
      this.debounceHelperProvider = debounceHelperProvider;
   }

   @Override
   public Object get() {
      ApiModule module = this.module;
      // The providers run in field order before any check, so all four are fetched even if the
      // first one returns null.
      UserRepository userRepository = this.userRepositoryProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      TokenRepository tokenRepository = this.tokenRepositoryProvider.get();
      Debouncer debounceHelper = this.debounceHelperProvider.get();
      Objects.requireNonNull(module);
      // When several values are null, only the first in this order is reported, so a null
      // userRepository masks any later null.
      Objects.requireNonNull(userRepository, "userRepository");
      Objects.requireNonNull(networkHandler, "networkHandler");
      Objects.requireNonNull(tokenRepository, "tokenRepository");
      Objects.requireNonNull(debounceHelper, "debounceHelper");
      return new UserPlacesManager(userRepository, networkHandler, tokenRepository, debounceHelper);
   }
}
