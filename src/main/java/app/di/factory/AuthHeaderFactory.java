/*
 * Produces an AuthInterceptor from two dependencies pulled out of their providers: an
 * AppVersionProvider and a TokenRepository. Each get() call fetches both, constructs a new
 * interceptor and returns it as Object.
 */
package app.di.factory;

import javax.inject.Provider;

import app.network.interceptors.AuthInterceptor;
import app.data.repository.TokenRepository;
import app.ui.navigation.AppVersionProvider;

public final class AuthHeaderFactory implements Provider {
   public final NetworkModule networkModule;
   public final Provider<AppVersionProvider> deviceHelperProvider;
   public final Provider<TokenRepository> tokenRepositoryProvider;

   public AuthHeaderFactory(NetworkModule networkModule, Provider<AppVersionProvider> deviceHelperProvider, Provider<TokenRepository> tokenRepositoryProvider) {
      this.networkModule = networkModule;
      this.deviceHelperProvider = deviceHelperProvider;
      this.tokenRepositoryProvider = tokenRepositoryProvider;
   }

   @Override
   public Object get() {
      AppVersionProvider deviceHelper = this.deviceHelperProvider.get();
      TokenRepository tokenRepository = this.tokenRepositoryProvider.get();
      // The constructor takes the token repository first and the version provider second, the
      // reverse of the fetch order above, so keep that positional order if either argument
      // changes.
      return new AuthInterceptor(tokenRepository, deviceHelper);
   }
}
