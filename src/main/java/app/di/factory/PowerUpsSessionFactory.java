/*
 * Builds a PowerUpsModalNotifier from a PowerUpsManager, a RatingStorage and the PreferenceStore.
 * Each get() fetches the three values, null-checks the StorageModule and each value, and
 * constructs a new notifier.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.powerups.manager.PowerUpsManager;
import app.powerups.manager.PowerUpsModalNotifier;
import app.services.manager.rating.RatingStorage;
import app.storage.PreferenceStore;

public final class PowerUpsSessionFactory implements Provider {
  public final StorageModule module;

  public final Provider<PowerUpsManager> powerUpsManagerProvider;

  /**
   * The provider yields a RatingStorage; the field and the later check message use the name
   * appSessionManager for it.
   */
  public final Provider<RatingStorage> appSessionManagerProvider;

  public final Provider<PreferenceStore> sharedPreferencesProvider;

  public PowerUpsSessionFactory(StorageModule storageModule, Provider<PowerUpsManager> powerUpsManagerProvider, Provider<RatingStorage> appSessionManagerProvider, Provider<PreferenceStore> sharedPreferencesProvider) {
    module = storageModule;
    this.powerUpsManagerProvider = powerUpsManagerProvider;
    this.appSessionManagerProvider = appSessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Object get() {
    StorageModule module = this.module;
    PowerUpsManager powerUpsManager = powerUpsManagerProvider.get();
    RatingStorage appSessionManager = appSessionManagerProvider.get();
    PreferenceStore sharedPreferences = sharedPreferencesProvider.get();
    // The checks run after every provider has been called: the module first, then the values in
    // constructor order. A null RatingStorage therefore reports "appSessionManager".
    Objects.requireNonNull(module);
    Objects.requireNonNull(powerUpsManager, "powerUpsManager");
    Objects.requireNonNull(appSessionManager, "appSessionManager");
    Objects.requireNonNull(sharedPreferences, "sharedPreferences");

    return new PowerUpsModalNotifier(powerUpsManager, appSessionManager, sharedPreferences);
  }
}
