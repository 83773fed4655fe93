package app.di.factory;

import javax.inject.Provider;

/**
 * Builds the logging interceptor with its level fixed at NONE.
 */
public final class LoggingLevelFactory implements Provider {
   public final NetworkModule networkModule;

   public LoggingLevelFactory(NetworkModule networkModule) {
      this.networkModule = networkModule;
   }

   @Override
   public Object get() {
      d0.q0.a.a_2 level = d0.q0.a.a_2.NONE;
      d0.q0.a interceptor = new d0.q0.a(null, 1);
      // The level is assigned after construction, overriding whatever the constructor set.
      interceptor.b_3 = level;
      return interceptor;
   }
}
