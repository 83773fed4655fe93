package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.network.api.ApiUrlKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provider that builds the Retrofit instance from the HTTP client and Gson converter, on the base
 * URL of the one API URL setting.
 */
public final class RetrofitFactory2 implements Provider {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<GsonConverterFactory> gsonConverterProvider;

  public RetrofitFactory2(NetworkModule networkModule, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> gsonConverterProvider) {
    module = networkModule;
    this.clientProvider = clientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);
    return new Retrofit.Builder()
        .baseUrl(ApiUrlKt.apiBaseUrl())
        .addConverterFactory(gsonConverterProvider.get())
        .client(clientProvider.get())
        .build();
  }
}
