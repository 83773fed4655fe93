/*
 * Supplies a new IxroBexRepositoryHelper per get() call, fetching its three inputs from providers
 * at that moment. That helper type is the first input PowerUpsManagerFactory passes to
 * MarkRegionManager.
 */
package app.di.factory;

import javax.inject.Provider;

import app.covid.user.UserPlacesManager;
import app.media.repository.MediaRepository;
import app.network.handler.NetworkHandler;
import app.places.repository.IxroBexRepositoryHelper;

/**
 * The class is named for users but its get() builds a IxroBexRepositoryHelper from the user
 * places manager, the network handler and the media repository.
 */
public final class UserRepositoryFactory2 implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<UserPlacesManager> userManagerProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<MediaRepository> mediaRepositoryProvider;

   public UserRepositoryFactory2(DatabaseModule mapModule, Provider<UserPlacesManager> userManagerProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<MediaRepository> mediaRepositoryProvider) {
      this.mapModule = mapModule;
      this.userManagerProvider = userManagerProvider;
      this.networkHandlerProvider = networkHandlerProvider;
      this.mediaRepositoryProvider = mediaRepositoryProvider;
   }

   @Override
   public Object get() {
      UserPlacesManager userManager = this.userManagerProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      MediaRepository mediaRepository = this.mediaRepositoryProvider.get();
      // Arguments are passed by position in fetch order. Whether this helper and the
      // MarkTerritoriesRepositoryHandler share instances of their inputs depends only on how those
      // providers are scoped.
      return new IxroBexRepositoryHelper(userManager, networkHandler, mediaRepository);
   }
}
