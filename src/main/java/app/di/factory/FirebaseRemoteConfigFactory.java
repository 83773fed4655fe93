package app.di.factory;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Configures and returns the FirebaseRemoteConfig from the default FirebaseApp. The object
 * returned belongs to Firebase; this provider does not create it.
 */
public final class FirebaseRemoteConfigFactory implements Provider {
   public final FileModule module;

   public FirebaseRemoteConfigFactory(FileModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      FileModule module = this.module;
      Objects.requireNonNull(module);
      FirebaseApp app = FirebaseApp.b();
      app.a();
      FirebaseRemoteConfig config = app.d.a(RemoteConfigComponent.class).c();
      c0.r.b.j.e(config, "FirebaseRemoteConfig.getInstance()");
      FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
      // Sets the builder field b to 3600 seconds, the one setting changed from the defaults.
      builder.b = 3600L;
      FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, null);
      c0.r.b.j.e(settings, "FirebaseRemoteConfigSett…600)\n            .build()");
      // Apply the settings to the remote config
      Tasks.c(config.b, new z.h.a.l.a(config, settings));
      return config;
   }
}
