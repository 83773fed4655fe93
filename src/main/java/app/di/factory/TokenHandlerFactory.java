/*
 * Creates a RefreshTokenHandler around the TokenRepository from its provider, returning a new
 * handler on each get() call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.network.handler.RefreshTokenHandler;
import app.data.repository.TokenRepository;

public final class TokenHandlerFactory implements Provider {
  public final NetworkModule module;

  public final Provider<TokenRepository> tokenRepositoryProvider;

  public TokenHandlerFactory(NetworkModule networkModule, Provider<TokenRepository> tokenRepositoryProvider) {
    module = networkModule;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    TokenRepository tokenRepository = tokenRepositoryProvider.get();
    Objects.requireNonNull(module);
    // A null repository throws a NullPointerException naming "tokenRepository", so the handler is
    // never created without one.
    Objects.requireNonNull(tokenRepository, "tokenRepository");

    return new RefreshTokenHandler(tokenRepository);
  }
}
