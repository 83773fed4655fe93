/*
 * Builds a MapThemeManager from five collaborators: the MapThemeRepository, the NetworkHandler,
 * the UserMapThemeManager, the PowerUpsManager and a Debouncer. get() fetches one value from each
 * provider, null-checks the ThreadModule and each value, then constructs a new MapThemeManager per
 * call. Every provider is called inside get(), so any exception thrown while building a dependency
 * propagates out of this get().
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.maptheme.manager.MapThemeManager;
import app.services.manager.maptheme.repository.MapThemeRepository;
import app.network.handler.NetworkHandler;
import app.powerups.manager.PowerUpsManager;
import app.covid.user.UserMapThemeManager;
import app.ui.navigation.Debouncer;

public final class MapThemeRepositoryFactory implements Provider {
  public final ThreadModule module;

  public final Provider<MapThemeRepository> mapThemeRepositoryProvider;

  public final Provider<NetworkHandler> networkHandlerProvider;

  public final Provider<UserMapThemeManager> userManagerProvider;

  public final Provider<PowerUpsManager> powerUpsManagerProvider;

  public final Provider<Debouncer> debounceHelperProvider;

  public MapThemeRepositoryFactory(ThreadModule threadModule, Provider<MapThemeRepository> mapThemeRepositoryProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<UserMapThemeManager> userManagerProvider, Provider<PowerUpsManager> powerUpsManagerProvider, Provider<Debouncer> debounceHelperProvider) {
    module = threadModule;
    this.mapThemeRepositoryProvider = mapThemeRepositoryProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.powerUpsManagerProvider = powerUpsManagerProvider;
    this.debounceHelperProvider = debounceHelperProvider;
  }

  @Override
  public Object get() {
    ThreadModule module = this.module;
    MapThemeRepository mapThemeRepository = mapThemeRepositoryProvider.get();
    NetworkHandler networkHandler = networkHandlerProvider.get();
    UserMapThemeManager userManager = userManagerProvider.get();
    PowerUpsManager powerUpsManager = powerUpsManagerProvider.get();
    Debouncer debounceHelper = debounceHelperProvider.get();
    // The checks run in the same order as the constructor parameters, so the first null among them
    // decides the exception's message. For example, the message is "networkHandler" when only that
    // value is null.
    Objects.requireNonNull(module);
    Objects.requireNonNull(mapThemeRepository, "mapThemeRepository");
    Objects.requireNonNull(networkHandler, "networkHandler");
    Objects.requireNonNull(userManager, "userManager");
    Objects.requireNonNull(powerUpsManager, "powerUpsManager");
    Objects.requireNonNull(debounceHelper, "debounceHelper");

    return new MapThemeManager(mapThemeRepository, networkHandler, userManager, powerUpsManager, debounceHelper);
  }
}
