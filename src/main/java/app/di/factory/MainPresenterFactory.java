/*
 * Builds a MapOverlayViewModel from nine collaborators: app startup, permissions, onboarding
 * preferences, the covid manager, the free power-ups manager, the power-ups modal notifier, the
 * asset loader, user credentials and the map theme manager. Each get() fetches every value from
 * its provider, null-checks the module and all nine values, then constructs a new view model.
 * Repeated calls therefore yield distinct instances unless the caller caches them.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.assets.loader.AppAssetLoader;
import app.covid.manager.CovidManager;
import app.maptheme.manager.MapThemeManager;
import app.onboarding.manager.OnboardingPreferences;
import app.powerups.manager.PowerUpsModalNotifier;
import app.powerups.manager.UsaFreePowerUpsManager;
import app.map.overlay.MapOverlayViewModel;
import app.services.manager.startup.AppStartup;
import app.covid.user.UserCredentialsManager;
import app.permissions.manager.PermissionManager;

public final class MainPresenterFactory implements Provider {
   public final FileModule module;
   /**
    * Yields an AppStartup; get() holds it as ratingManager and passes it in the third constructor
    * slot.
    */
   public final Provider<AppStartup> ratingManagerProvider;
   public final Provider<PermissionManager> permissionManagerProvider;
   public final Provider<OnboardingPreferences> onboardingManagerProvider;
   public final Provider<CovidManager> covidManagerProvider;
   public final Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider;
   public final Provider<PowerUpsModalNotifier> powerUpsModalManagerProvider;
   public final Provider<AppAssetLoader> assetLoaderProvider;
   public final Provider<UserCredentialsManager> userCredentialsManagerProvider;
   public final Provider<MapThemeManager> mapThemeManagerProvider;

   /**
    * Keeps the ten arguments exactly as passed. No provider is called here, so building the
    * factory cannot fail on a null dependency.
    */
   public MainPresenterFactory(FileModule module, Provider<AppStartup> ratingManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<OnboardingPreferences> onboardingManagerProvider, Provider<CovidManager> covidManagerProvider, Provider<UsaFreePowerUpsManager> usaFreePowerUpsManagerProvider, Provider<PowerUpsModalNotifier> powerUpsModalManagerProvider, Provider<AppAssetLoader> assetLoaderProvider, Provider<UserCredentialsManager> userCredentialsManagerProvider, Provider<MapThemeManager> mapThemeManagerProvider) {
      this.module = module;
      this.ratingManagerProvider = ratingManagerProvider;
      this.permissionManagerProvider = permissionManagerProvider;
      this.onboardingManagerProvider = onboardingManagerProvider;
      this.covidManagerProvider = covidManagerProvider;
      this.usaFreePowerUpsManagerProvider = usaFreePowerUpsManagerProvider;
      this.powerUpsModalManagerProvider = powerUpsModalManagerProvider;
      this.assetLoaderProvider = assetLoaderProvider;
      this.userCredentialsManagerProvider = userCredentialsManagerProvider;
      this.mapThemeManagerProvider = mapThemeManagerProvider;
   }

   @Override
   public Object get() {
      FileModule module = this.module;
      // All nine providers are called before the first null check, so every one runs even when an
      // earlier one returned null.
      AppStartup ratingManager = this.ratingManagerProvider.get();
      PermissionManager permissionManager = this.permissionManagerProvider.get();
      OnboardingPreferences onboardingManager = this.onboardingManagerProvider.get();
      CovidManager covidManager = this.covidManagerProvider.get();
      UsaFreePowerUpsManager usaFreePowerUpsManager = this.usaFreePowerUpsManagerProvider.get();
      PowerUpsModalNotifier powerUpsModalManager = this.powerUpsModalManagerProvider.get();
      AppAssetLoader assetLoader = this.assetLoaderProvider.get();
      UserCredentialsManager userCredentialsManager = this.userCredentialsManagerProvider.get();
      MapThemeManager mapThemeManager = this.mapThemeManagerProvider.get();
      // Checks run in field order and the first null wins. If permissionManager and
      // mapThemeManager are both null, the message is "permissionManager".
      Objects.requireNonNull(module);
      Objects.requireNonNull(ratingManager, "ratingManager");
      Objects.requireNonNull(permissionManager, "permissionManager");
      Objects.requireNonNull(onboardingManager, "onboardingManager");
      Objects.requireNonNull(covidManager, "covidManager");
      Objects.requireNonNull(usaFreePowerUpsManager, "usaFreePowerUpsManager");
      Objects.requireNonNull(powerUpsModalManager, "powerUpsModalManager");
      Objects.requireNonNull(assetLoader, "assetLoader");
      Objects.requireNonNull(userCredentialsManager, "userCredentialsManager");
      Objects.requireNonNull(mapThemeManager, "mapThemeManager");
      // Arguments go assetLoader and userCredentialsManager first, then the remaining seven in
      // field order; this must match MapOverlayViewModel's parameter order.
      return new MapOverlayViewModel(assetLoader, userCredentialsManager, ratingManager, permissionManager, onboardingManager, covidManager, usaFreePowerUpsManager, powerUpsModalManager, mapThemeManager);
   }
}
