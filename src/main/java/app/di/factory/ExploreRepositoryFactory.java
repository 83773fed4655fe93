/*
 * Assembles a new ExploreManager on each get() call from a NetworkHandler and an
 * ExploreImageCacheHandler. Both are pulled from their providers at that moment rather than cached
 * in the factory.
 */
package app.di.factory;

import javax.inject.Provider;

import app.explore.imagecache.ExploreImageCacheHandler;
import app.network.handler.NetworkHandler;
import app.services.manager.explore.manager.ExploreManager;

public final class ExploreRepositoryFactory implements Provider {
   public final LocationModule analyticsModule;
   public final Provider<NetworkHandler> networkHandlerProvider;
   public final Provider<ExploreImageCacheHandler> exploreImageCacheHandlerProvider;

   public ExploreRepositoryFactory(LocationModule analyticsModule, Provider<NetworkHandler> networkHandlerProvider, Provider<ExploreImageCacheHandler> exploreImageCacheHandlerProvider) {
      this.analyticsModule = analyticsModule;
      this.networkHandlerProvider = networkHandlerProvider;
      this.exploreImageCacheHandlerProvider = exploreImageCacheHandlerProvider;
   }

   @Override
   public Object get() {
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      ExploreImageCacheHandler exploreImageCacheHandler = this.exploreImageCacheHandlerProvider.get();
      // Arguments go to the constructor in fetch order, network handler then image cache handler.
      // The cache handler type is the one ExploreCacheFactory produces.
      return new ExploreManager(networkHandler, exploreImageCacheHandler);
   }
}
