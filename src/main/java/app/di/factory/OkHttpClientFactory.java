/*
 * Assembles an OkHttpClient with 20-second connect, read and write timeouts and three application
 * interceptors taken from providers: an AuthInterceptor, an HttpLoggingInterceptor and a
 * CacheInterceptor. All three are fetched on each get() call before the builder runs, so a stalled
 * connect, read or write fails after 20 seconds.
 */
package app.di.factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.CacheInterceptor;

public final class OkHttpClientFactory implements Provider {
   public final NetworkModule networkModule;
   public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
   public final Provider<AuthInterceptor> headerInterceptorProvider;
   public final Provider<CacheInterceptor> ifModifiedSinceInterceptorProvider;

   public OkHttpClientFactory(NetworkModule networkModule, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<AuthInterceptor> headerInterceptorProvider, Provider<CacheInterceptor> ifModifiedSinceInterceptorProvider) {
      this.networkModule = networkModule;
      this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
      this.headerInterceptorProvider = headerInterceptorProvider;
      this.ifModifiedSinceInterceptorProvider = ifModifiedSinceInterceptorProvider;
   }

   @Override
   public Object get() {
      // OkHttp runs application interceptors in the order they are added, so the logging
      // interceptor sees each request after AuthInterceptor has processed it, and sees responses
      // before AuthInterceptor does.
      HttpLoggingInterceptor httpLoggingInterceptor = this.httpLoggingInterceptorProvider.get();
      AuthInterceptor headerInterceptor = this.headerInterceptorProvider.get();
      CacheInterceptor ifModifiedSinceInterceptor = this.ifModifiedSinceInterceptorProvider.get();
      // The interceptors are registered in a fixed order: auth header, then logging, then the
      // cache interceptor. A new client is built on each call.
      return new OkHttpClient.Builder()
          .connectTimeout(20, TimeUnit.SECONDS)
          .readTimeout(20, TimeUnit.SECONDS)
          .writeTimeout(20, TimeUnit.SECONDS)
          .addInterceptor(headerInterceptor)
          .addInterceptor(httpLoggingInterceptor)
          .addInterceptor(ifModifiedSinceInterceptor)
          .build();
   }
}
