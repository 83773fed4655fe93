/*
 * Supplies a PermissionRequester built from the Application and the AnalyticsManager, through a
 * raw Provider whose get() returns Object. Each call builds a fresh instance, so any reuse has to
 * come from whatever wraps this provider.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsManager;
import permission.request.PermissionRequester;

public final class AnalyticsTrackerFactory2 implements Provider {
  public final ContextModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public AnalyticsTrackerFactory2(ContextModule contextModule, Provider<Application> applicationProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    module = contextModule;
    this.applicationProvider = applicationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Object get() {
    ContextModule module = this.module;
    // Both dependencies are fetched before any null check, so their providers still run even when
    // the module is null.
    Application app = applicationProvider.get();
    AnalyticsManager analyticsManager = analyticsManagerProvider.get();
    Objects.requireNonNull(module);
    Objects.requireNonNull(app, "app");
    Objects.requireNonNull(analyticsManager, "analyticsManager");

    return new PermissionRequester(app, analyticsManager);
  }
}
