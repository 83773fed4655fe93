/*
 * Creates a new ExploreImageCacheHandler per get() call from the PermanentPreferences and
 * NetworkHandler providers. The handler type it produces is the one ExploreRepositoryFactory takes
 * as its second input when building an ExploreManager.
 */
package app.di.factory;

import javax.inject.Provider;

import app.explore.imagecache.ExploreImageCacheHandler;
import app.network.handler.NetworkHandler;
import app.storage.PermanentPreferences;

public final class ExploreCacheFactory implements Provider {
   public final LocationModule analyticsModule;
   public final Provider<PermanentPreferences> sharedPreferencesProvider;
   public final Provider<NetworkHandler> networkHandlerProvider;

   public ExploreCacheFactory(LocationModule analyticsModule, Provider<PermanentPreferences> sharedPreferencesProvider, Provider<NetworkHandler> networkHandlerProvider) {
      this.analyticsModule = analyticsModule;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.networkHandlerProvider = networkHandlerProvider;
   }

   @Override
   public Object get() {
      PermanentPreferences sharedPreferences = this.sharedPreferencesProvider.get();
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      // The network handler goes first and the preferences second in the constructor, opposite to
      // the order in which they are fetched.
      return new ExploreImageCacheHandler(networkHandler, sharedPreferences);
   }
}
