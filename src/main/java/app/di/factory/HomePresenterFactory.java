/*
 * Wires up an UpgradePresenter from nine collaborators: power-ups, achievements, marked places,
 * push messages, rating storage, a power-ups modal notifier, the asset loader, user credentials
 * and the remote-config repository. get() fetches every dependency from its provider and checks
 * the module and each value for null in field order. It then calls the constructor with the
 * arguments in a different order. Each call yields a fresh presenter, and the factory holds no
 * state beyond the module and providers.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.achievements.unlock.AchievementUnlockManager;
import app.assets.loader.AppAssetLoader;
import app.places.manager.MarkPlacesManager;
import app.powerups.manager.PowerUpsManager;
import app.powerups.manager.PowerUpsModalNotifier;
import app.services.manager.rating.RatingStorage;
import app.update.check.RemoteConfigRepository;
import app.upgrade.presenter.UpgradePresenter;
import app.covid.user.UserCredentialsManager;
import app.push.messaging.PushMessageManager;

public final class HomePresenterFactory implements Provider {
   public final FileModule module;
   public final Provider<PowerUpsManager> powerUpsManagerProvider;
   public final Provider<AchievementUnlockManager> achievementsManagerProvider;
   public final Provider<MarkPlacesManager> markPlacesManagerProvider;
   public final Provider<PushMessageManager> pushMessageManagerProvider;
   /**
    * Yields a RatingStorage; get() holds it as appSessionManager and reports that name when it is
    * null.
    */
   public final Provider<RatingStorage> appSessionManagerProvider;
   public final Provider<PowerUpsModalNotifier> powerUpsModalManagerProvider;
   public final Provider<AppAssetLoader> assetLoaderProvider;
   public final Provider<UserCredentialsManager> userCredentialsManagerProvider;
   /**
    * Yields a RemoteConfigRepository, which get() holds as upgradeManager and passes as the last
    * constructor argument.
    */
   public final Provider<RemoteConfigRepository> upgradeManagerProvider;

   /**
    * Stores all ten arguments without validation; nulls are detected only later, in get().
    */
   public HomePresenterFactory(FileModule module, Provider<PowerUpsManager> powerUpsManagerProvider, Provider<AchievementUnlockManager> achievementsManagerProvider, Provider<MarkPlacesManager> markPlacesManagerProvider, Provider<PushMessageManager> pushMessageManagerProvider, Provider<RatingStorage> appSessionManagerProvider, Provider<PowerUpsModalNotifier> powerUpsModalManagerProvider, Provider<AppAssetLoader> assetLoaderProvider, Provider<UserCredentialsManager> userCredentialsManagerProvider, Provider<RemoteConfigRepository> upgradeManagerProvider) {
      this.module = module;
      this.powerUpsManagerProvider = powerUpsManagerProvider;
      this.achievementsManagerProvider = achievementsManagerProvider;
      this.markPlacesManagerProvider = markPlacesManagerProvider;
      this.pushMessageManagerProvider = pushMessageManagerProvider;
      this.appSessionManagerProvider = appSessionManagerProvider;
      this.powerUpsModalManagerProvider = powerUpsModalManagerProvider;
      this.assetLoaderProvider = assetLoaderProvider;
      this.userCredentialsManagerProvider = userCredentialsManagerProvider;
      this.upgradeManagerProvider = upgradeManagerProvider;
   }

   @Override
   public Object get() {
      FileModule module = this.module;
      // Each provider is invoked once per get(), in field order, before any null check, so all
      // nine values are fetched even if the first is null.
      PowerUpsManager powerUpsManager = this.powerUpsManagerProvider.get();
      AchievementUnlockManager achievementsManager = this.achievementsManagerProvider.get();
      MarkPlacesManager markPlacesManager = this.markPlacesManagerProvider.get();
      PushMessageManager pushMessageManager = this.pushMessageManagerProvider.get();
      RatingStorage appSessionManager = this.appSessionManagerProvider.get();
      PowerUpsModalNotifier powerUpsModalManager = this.powerUpsModalManagerProvider.get();
      AppAssetLoader assetLoader = this.assetLoaderProvider.get();
      UserCredentialsManager userCredentialsManager = this.userCredentialsManagerProvider.get();
      RemoteConfigRepository upgradeManager = this.upgradeManagerProvider.get();
      // A null module throws without a message. Each later check names its variable, so a null
      // assetLoader, for example, reports "assetLoader".
      Objects.requireNonNull(module);
      Objects.requireNonNull(powerUpsManager, "powerUpsManager");
      Objects.requireNonNull(achievementsManager, "achievementsManager");
      Objects.requireNonNull(markPlacesManager, "markPlacesManager");
      Objects.requireNonNull(pushMessageManager, "pushMessageManager");
      Objects.requireNonNull(appSessionManager, "appSessionManager");
      Objects.requireNonNull(powerUpsModalManager, "powerUpsModalManager");
      Objects.requireNonNull(assetLoader, "assetLoader");
      Objects.requireNonNull(userCredentialsManager, "userCredentialsManager");
      Objects.requireNonNull(upgradeManager, "upgradeManager");
      // The constructor takes assetLoader and userCredentialsManager first, then the other seven
      // in field order. This sequence must track UpgradePresenter's parameter list when a
      // dependency is added.
      return new UpgradePresenter(assetLoader, userCredentialsManager, powerUpsManager, achievementsManager, markPlacesManager, pushMessageManager, appSessionManager, powerUpsModalManager, upgradeManager);
   }
}
