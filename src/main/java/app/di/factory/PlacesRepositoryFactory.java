/*
 * Produces a MarkCitiesRepositoryHelper from a UserPlacesManager, a NetworkHandler and a
 * MediaRepository. get() pulls each from its provider and verifies that the DatabaseModule and the
 * three values are non-null. It passes them to the constructor in field order and returns a new
 * helper on every call.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.media.repository.MediaRepository;
import app.places.repository.MarkCitiesRepositoryHelper;
import app.covid.user.UserPlacesManager;
import app.network.handler.NetworkHandler;

public final class PlacesRepositoryFactory implements Provider {
   public final DatabaseModule module;
   /**
    * Supplies a UserPlacesManager, which get() holds as userManager and reports under that name
    * when it is null.
    */
   public final Provider<UserPlacesManager> userManagerProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<MediaRepository> mediaRepositoryProvider;

   public PlacesRepositoryFactory(DatabaseModule module, Provider<UserPlacesManager> userManagerProvider, Provider<NetworkHandler> networkHandlerProvider, Provider<MediaRepository> mediaRepositoryProvider) {
      this.module = module;
      this.userManagerProvider = userManagerProvider;
      this.networkHandlerProvider = networkHandlerProvider;
      this.mediaRepositoryProvider = mediaRepositoryProvider;
   }

   @Override
   public Object get() {
      DatabaseModule module = this.module;
      UserPlacesManager userManager = this.userManagerProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      MediaRepository mediaRepository = this.mediaRepositoryProvider.get();
      // A NullPointerException here stops construction; the module's check carries no message,
      // while the others name their variable.
      Objects.requireNonNull(module);
      Objects.requireNonNull(userManager, "userManager");
      Objects.requireNonNull(networkHandler, "networkHandler");
      Objects.requireNonNull(mediaRepository, "mediaRepository");
      return new MarkCitiesRepositoryHelper(userManager, networkHandler, mediaRepository);
   }
}
