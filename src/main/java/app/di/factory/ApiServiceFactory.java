/*
 * Turns the injected Retrofit into an AppApi implementation by calling Retrofit.create each time
 * get() runs.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.network.api.AppApi;
import retrofit2.Retrofit;

/**
 * Provider that creates the AppApi proxy from the Retrofit instance.
 */
public final class ApiServiceFactory implements Provider {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    module = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    // Retrofit.create rejects a type that is not an interface. A null Retrofit fails here with a
    // bare NullPointerException, not with a named message like the checks in the other factories.
    return retrofitProvider.get().create(AppApi.class);
  }
}
