/*
 * Creates a PowerUpsManager from the Application, a Gson, the UserCredentialsManager and a
 * Debouncer. get() fetches each value from its provider, null-checks the StorageModule and each
 * value, and returns a new PowerUpsManager each time.
 */
package app.di.factory;

import android.app.Application;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

import app.powerups.manager.PowerUpsManager;
import app.covid.user.UserCredentialsManager;
import app.ui.navigation.Debouncer;

public final class PowerUpsManagerFactory2 implements Provider {
  public final StorageModule module;

  public final Provider<Application> applicationProvider;

  /**
   * The Gson comes from a provider. GsonFactory in this package builds one with a LatLng
   * deserializer, but which instance arrives depends on how this provider is wired.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<UserCredentialsManager> userManagerProvider;

  public final Provider<Debouncer> debounceHelperProvider;

  public PowerUpsManagerFactory2(StorageModule storageModule, Provider<Application> applicationProvider, Provider<Gson> gsonProvider, Provider<UserCredentialsManager> userManagerProvider, Provider<Debouncer> debounceHelperProvider) {
    module = storageModule;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.debounceHelperProvider = debounceHelperProvider;
  }

  @Override
  public Object get() {
    StorageModule module = this.module;
    Application application = applicationProvider.get();
    Gson gson = gsonProvider.get();
    UserCredentialsManager userManaganer = userManagerProvider.get();
    Debouncer debounceHelper = debounceHelperProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(application, "application");
    Objects.requireNonNull(gson, "gson");
    // The message string matches the local variable's spelling, so a missing
    // UserCredentialsManager reports "userManaganer".
    Objects.requireNonNull(userManaganer, "userManaganer");
    Objects.requireNonNull(debounceHelper, "debounceHelper");

    return new PowerUpsManager(application, gson, userManaganer, debounceHelper);
  }
}
