/*
 * Wraps the ConnectivityManager from its provider in a new ConnectivityHolder on each get() call,
 * after null-checking the module and the manager.
 */
package app.di.factory;

import android.net.ConnectivityManager;

import java.util.Objects;

import javax.inject.Provider;

import app.network.connectivity.ConnectivityHolder;

public final class ConnectionCheckerFactory implements Provider {
  public final NetworkModule module;

  public final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectionCheckerFactory(NetworkModule networkModule, Provider<ConnectivityManager> connectivityManagerProvider) {
    module = networkModule;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    ConnectivityManager connectivityManager = connectivityManagerProvider.get();
    Objects.requireNonNull(module);
    // A null ConnectivityManager stops construction here with a NullPointerException whose message
    // is "connectivityManager", so ConnectivityHolder is never built with null.
    Objects.requireNonNull(connectivityManager, "connectivityManager");

    return new ConnectivityHolder(connectivityManager);
  }
}
