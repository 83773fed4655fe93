/*
 * Wraps the NetworkHandler from the injected provider in a new FileDownloadHandler on each get()
 * call, returning it as Object for the caller to cast.
 */
package app.di.factory;

import javax.inject.Provider;

import app.network.handler.FileDownloadHandler;
import app.network.handler.NetworkHandler;

public final class NetworkHelperFactory implements Provider {
   public final NetworkModule networkModule;
   public final Provider<NetworkHandler> networkHandlerProvider;

   public NetworkHelperFactory(NetworkModule networkModule, Provider<NetworkHandler> networkHandlerProvider) {
      this.networkModule = networkModule;
      this.networkHandlerProvider = networkHandlerProvider;
   }

   @Override
   public Object get() {
      NetworkHandler networkHandler = this.networkHandlerProvider.get();
      return new FileDownloadHandler(networkHandler);
   }
}
