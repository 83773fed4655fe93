/*
 * Assembles a new RcCitiesListViewModel on each get() call from five injected providers: the
 * Application, an AlreBexManager, a MarkPlacesManager, a MarkCitiesManager and a Debouncer. No
 * dependency is fetched in the constructor; every provider is asked only inside get().
 */
package app.di.provider.auth;

import android.app.Application;

import app.places.manager.MarkCitiesManager;
import app.places.manager.MarkPlacesManager;
import app.places.manager.AlreBexManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class AuthProvider implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<AlreBexManager> tokenStoreProvider;

  public final Provider<MarkPlacesManager> sessionProvider;

  public final Provider<MarkCitiesManager> credentialsProvider;

  public final Provider<Debouncer> clockProvider;

  public AuthProvider(Provider<Application> applicationProvider,
      Provider<AlreBexManager> tokenStoreProvider,
      Provider<MarkPlacesManager> sessionProvider,
      Provider<MarkCitiesManager> credentialsProvider, Provider<Debouncer> clockProvider) {
    this.applicationProvider = applicationProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.sessionProvider = sessionProvider;
    this.credentialsProvider = credentialsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each once per call; the field names do not describe the types they hold, so go by the
    // generic types.
    return new RcCitiesListViewModel(applicationProvider.get(), tokenStoreProvider.get(), sessionProvider.get(), credentialsProvider.get(), clockProvider.get());
  }
}
