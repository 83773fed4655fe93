package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import app.network.SkApi;
import app.network.connectivity.ConnectivityHolder;
import app.network.handler.NetworkHandler;
import app.network.handler.RefreshTokenHandler;
import c0.r.b.j;

/**
 * Provider for NetworkHandler. It gathers the API proxy, application, token refresh handler,
 * connectivity holder and analytics manager, then returns a new handler on every get().
 */
public final class AuthRepositoryFactory implements Provider {
  public final NetworkModule module;

  public final Provider<SkApi> apiServiceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<RefreshTokenHandler> refreshTokenHandlerProvider;

  public final Provider<ConnectivityHolder> connectionCheckerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public AuthRepositoryFactory(NetworkModule networkModule, Provider<SkApi> apiServiceProvider, Provider<Application> applicationProvider, Provider<RefreshTokenHandler> refreshTokenHandlerProvider, Provider<ConnectivityHolder> connectionCheckerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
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
    // All five providers are invoked in this order before any check. A failure in a later check
    // does not undo earlier provider work.
    SkApi api = apiServiceProvider.get();
    Application app = applicationProvider.get();
    RefreshTokenHandler refreshTokenHandler = refreshTokenHandlerProvider.get();
    ConnectivityHolder internetConnectionChecker = connectionCheckerProvider.get();
    AnalyticsManager analyticsManager = analyticsManagerProvider.get();
    // The module is only null-checked. The j.f calls below reject each null dependency by its
    // parameter name, so the error names the faulty argument.
    Objects.requireNonNull(module);
    j.f(api, "api");
    j.f(app, "app");
    j.f(refreshTokenHandler, "refreshTokenHandler");
    j.f(internetConnectionChecker, "internetConnectionChecker");
    j.f(analyticsManager, "analyticsManager");

    return new NetworkHandler(api, app, refreshTokenHandler, internetConnectionChecker, analyticsManager);
  }
}
