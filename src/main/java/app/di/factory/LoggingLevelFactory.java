/*
 * Provides an OkHttp logging interceptor whose level is NONE, so requests and responses pass
 * through it without anything being logged.
 */
package app.di.factory;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingLevelFactory implements Provider {
   public final NetworkModule networkModule;

   public LoggingLevelFactory(NetworkModule networkModule) {
      this.networkModule = networkModule;
   }

   @Override
   public Object get() {
      return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
   }
}
