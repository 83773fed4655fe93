/*
 * Produces a PlacesDownloadHandler, not a TerritoriesRepository, from a NetworkHandler and a
 * TerritoriesRepository fetched on each get() call. The repository is the type
 * TerritoriesLocalDataFactory builds from PermanentPreferences, and both inputs are passed in
 * fetch order.
 */
package app.di.factory;

import javax.inject.Provider;

import app.network.handler.NetworkHandler;
import app.places.loader.PlacesDownloadHandler;
import app.territories.store.TerritoriesRepository;

public final class TerritoriesRepositoryFactory implements Provider {
   public final DatabaseModule mapModule;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<TerritoriesRepository> territoriesRepositoryProvider;

   public TerritoriesRepositoryFactory(DatabaseModule mapModule, Provider<NetworkHandler> networkHandlerProvider, Provider<TerritoriesRepository> territoriesRepositoryProvider) {
      this.mapModule = mapModule;
      this.networkHandlerProvider = networkHandlerProvider;
      this.territoriesRepositoryProvider = territoriesRepositoryProvider;
   }

   @Override
   public Object get() {
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      TerritoriesRepository territoriesRepository = this.territoriesRepositoryProvider.get();
      // A new handler is made per call, and the repository passed is whatever instance its
      // provider returns now.
      return new PlacesDownloadHandler(networkHandler, territoriesRepository);
   }
}
