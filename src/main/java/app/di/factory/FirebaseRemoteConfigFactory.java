/*
 * Returns the shared default FirebaseRemoteConfig after applying settings that allow a fetch at
 * most once every 3600 seconds, which is one hour.
 */
package app.di.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Objects;

import javax.inject.Provider;

public final class FirebaseRemoteConfigFactory implements Provider {
   public final FileModule module;

   public FirebaseRemoteConfigFactory(FileModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      FileModule module = this.module;
      Objects.requireNonNull(module);
      FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
      FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build();
      // The settings update is asynchronous and its Task is not awaited, so the config can be
      // returned before the interval applies; every get() reapplies it.
      config.setConfigSettingsAsync(settings);
      return config;
   }
}
