package app.di.factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.CacheInterceptor;

/**
 * Builds the HTTP client with three timeouts of 20 seconds each and three interceptors.
 */
public final class OkHttpClientFactory implements Provider {
   public final NetworkModule networkModule;
   public final Provider<d0.q0.a> httpLoggingInterceptorProvider;
   public final Provider<AuthInterceptor> headerInterceptorProvider;
   public final Provider<CacheInterceptor> ifModifiedSinceInterceptorProvider;

   public OkHttpClientFactory(NetworkModule networkModule, Provider<d0.q0.a> httpLoggingInterceptorProvider, Provider<AuthInterceptor> headerInterceptorProvider, Provider<CacheInterceptor> ifModifiedSinceInterceptorProvider) {
      this.networkModule = networkModule;
      this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
      this.headerInterceptorProvider = headerInterceptorProvider;
      this.ifModifiedSinceInterceptorProvider = ifModifiedSinceInterceptorProvider;
   }

   @Override
   public Object get() {
      // All three interceptors are resolved before the builder is created.
      d0.q0.a httpLoggingInterceptor = this.httpLoggingInterceptorProvider.get();
      AuthInterceptor headerInterceptor = this.headerInterceptorProvider.get();
      CacheInterceptor ifModifiedSinceInterceptor = this.ifModifiedSinceInterceptorProvider.get();
      d0.d0_2.a builder = new d0.d0_2.a();
      // The unit is seconds, so each 20 below means 20 seconds.
      TimeUnit unit = TimeUnit.SECONDS;
      // three 20 second timeouts
      builder.x = d0.p0.c.b("timeout", 20L, unit);
      builder.y = d0.p0.c.b("timeout", 20L, unit);
      builder.z = d0.p0.c.b("timeout", 20L, unit);
      // The interceptors are registered in a fixed order: auth header, then logging, then the
      // cache interceptor.
      builder.a(headerInterceptor);
      builder.a(httpLoggingInterceptor);
      builder.a(ifModifiedSinceInterceptor);
      // A new client is built from the builder on each call.
      return new d0.d0_2(builder);
   }
}
