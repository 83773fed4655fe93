/*
 * Builds a UsaFreePowerUpsManager from the PreferenceStore, a UserRepository and a
 * PowerUpsManager. Each get() fetches the three values, null-checks the StorageModule and each
 * value, and constructs a new manager. Calls share a result only if an outer scope caches it.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.powerups.manager.PowerUpsManager;
import app.powerups.manager.UsaFreePowerUpsManager;
import app.services.manager.user.database.UserRepository;
import app.storage.PreferenceStore;

public final class PowerUpsCacheFactory implements Provider {
  public final StorageModule module;

  /**
   * This provider yields a PreferenceStore, a different type from the PermanentPreferences that
   * some other factories in this package take.
   */
  public final Provider<PreferenceStore> sharedPreferencesProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<PowerUpsManager> powerUpsManagerProvider;

  public PowerUpsCacheFactory(StorageModule storageModule, Provider<PreferenceStore> sharedPreferencesProvider, Provider<UserRepository> userRepositoryProvider, Provider<PowerUpsManager> powerUpsManagerProvider) {
    module = storageModule;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.powerUpsManagerProvider = powerUpsManagerProvider;
  }

  @Override
  public Object get() {
    StorageModule module = this.module;
    PreferenceStore sharedPreferences = sharedPreferencesProvider.get();
    UserRepository userRepository = userRepositoryProvider.get();
    PowerUpsManager powerUpsManager = powerUpsManagerProvider.get();
    // A null module fails first with no message; after that, the dependencies are checked in
    // constructor order.
    Objects.requireNonNull(module);
    Objects.requireNonNull(sharedPreferences, "sharedPreferences");
    Objects.requireNonNull(userRepository, "userRepository");
    Objects.requireNonNull(powerUpsManager, "powerUpsManager");

    return new UsaFreePowerUpsManager(sharedPreferences, userRepository, powerUpsManager);
  }
}
