/*
 * Assembles a NetworkHandler from five dependencies: the AppApi, the Application, a
 * RefreshTokenHandler, a ConnectivityHolder and the AnalyticsManager. get() first pulls one value
 * from each provider. It then null-checks the module and every value in constructor order, and
 * finally creates a new NetworkHandler, so every call yields a distinct object.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.network.api.AppApi;
import app.network.connectivity.ConnectivityHolder;
import app.network.handler.NetworkHandler;
import app.network.handler.RefreshTokenHandler;

public final class AuthRepositoryFactory implements Provider {
  public final NetworkModule module;

  public final Provider<AppApi> apiServiceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RefreshTokenHandler> refreshTokenHandlerProvider;

  public final Provider<ConnectivityHolder> connectionCheckerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the module and the providers, so no provider is called until get()
   * runs.
   */
  public AuthRepositoryFactory(NetworkModule networkModule, Provider<AppApi> apiServiceProvider, Provider<Application> applicationProvider, Provider<RefreshTokenHandler> refreshTokenHandlerProvider, Provider<ConnectivityHolder> connectionCheckerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    module = networkModule;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
    this.refreshTokenHandlerProvider = refreshTokenHandlerProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Object get() {
    NetworkModule module = this.module;
    AppApi api = apiServiceProvider.get();
    Application app = applicationProvider.get();
    RefreshTokenHandler refreshTokenHandler = refreshTokenHandlerProvider.get();
    ConnectivityHolder internetConnectionChecker = connectionCheckerProvider.get();
    AnalyticsManager analyticsManager = analyticsManagerProvider.get();
    // All five providers have already run by this point, so a failure here comes after any work
    // those providers do. The first null in this order decides which name the exception carries.
    Objects.requireNonNull(module);
    Objects.requireNonNull(api, "api");
    Objects.requireNonNull(app, "app");
    Objects.requireNonNull(refreshTokenHandler, "refreshTokenHandler");
    Objects.requireNonNull(internetConnectionChecker, "internetConnectionChecker");
    Objects.requireNonNull(analyticsManager, "analyticsManager");

    return new NetworkHandler(api, app, refreshTokenHandler, internetConnectionChecker, analyticsManager);
  }
}
