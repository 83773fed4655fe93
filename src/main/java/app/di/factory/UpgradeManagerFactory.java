/*
 * Creates a RemoteConfigRepository from a FirebaseRemoteConfig and an AppVersionProvider supplied
 * by injected providers. get() fetches both, checks the FileModule and the two values for null,
 * then returns a new repository on each call.
 */
package app.di.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import javax.inject.Provider;

import app.update.check.RemoteConfigRepository;
import app.ui.navigation.AppVersionProvider;

public final class UpgradeManagerFactory implements Provider {
   public final FileModule module;
   public final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
   /**
    * Yields an AppVersionProvider; get() holds it as deviceHelper and reports that name if it is
    * null.
    */
   public final Provider<AppVersionProvider> deviceHelperProvider;

   public UpgradeManagerFactory(FileModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<AppVersionProvider> deviceHelperProvider) {
      this.module = module;
      this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
      this.deviceHelperProvider = deviceHelperProvider;
   }

   @Override
   public Object get() {
      FileModule module = this.module;
      FirebaseRemoteConfig firebaseRemoteConfig = this.firebaseRemoteConfigProvider.get();
      AppVersionProvider deviceHelper = this.deviceHelperProvider.get();
      // A null module fails first with no message, and the two named checks follow in argument
      // order.
      Objects.requireNonNull(module);
      Objects.requireNonNull(firebaseRemoteConfig, "firebaseRemoteConfig");
      Objects.requireNonNull(deviceHelper, "deviceHelper");
      return new RemoteConfigRepository(firebaseRemoteConfig, deviceHelper);
   }
}
