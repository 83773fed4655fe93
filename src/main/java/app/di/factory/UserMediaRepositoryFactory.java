/*
 * Builds a MarkTerritoriesRepositoryHandler from a UserPlacesManager, a NetworkHandler and a
 * MediaRepository, fetching each from its provider on every get() call. The handler type produced
 * here is the first argument TerritoryManagerFactory passes to AlreBexManager.
 */
package app.di.factory;

import javax.inject.Provider;

import app.covid.user.UserPlacesManager;
import app.media.repository.MediaRepository;
import app.network.handler.NetworkHandler;
import app.places.repository.MarkTerritoriesRepositoryHandler;

public final class UserMediaRepositoryFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<UserPlacesManager> userManagerProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<MediaRepository> mediaRepositoryProvider;

   public UserMediaRepositoryFactory(DatabaseModule mapModule, Provider<UserPlacesManager> userManagerProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<MediaRepository> mediaRepositoryProvider) {
      this.mapModule = mapModule;
      this.userManagerProvider = userManagerProvider;
      this.networkHandlerProvider = networkHandlerProvider;
      this.mediaRepositoryProvider = mediaRepositoryProvider;
   }

   @Override
   public Object get() {
      // These are the same three inputs in the same order as the IxroBexRepositoryHelper
      // factory. The constructors take them as fetched.
      UserPlacesManager userManager = this.userManagerProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      MediaRepository mediaRepository = this.mediaRepositoryProvider.get();
      // A new handler is made per call, receiving the three inputs by position as user manager,
      // network handler, then media repository.
      return new MarkTerritoriesRepositoryHandler(userManager, networkHandler, mediaRepository);
   }
}
