/*
 * Builds a new PowerUpsViewModel on each get() call, taking its one PowerUpsManager dependency
 * from the injected provider at that moment.
 */
package app.di.provider.analytics;

import app.powerups.manager.PowerUpsManager;

import javax.inject.Provider;

public final class AnalyticsProvider implements Provider {
  public final Provider<PowerUpsManager> eventSinkProvider;

  public AnalyticsProvider(Provider<PowerUpsManager> eventSinkProvider) {
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public Object get() {
    return new PowerUpsViewModel(eventSinkProvider.get());
  }
}
