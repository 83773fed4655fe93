/*
 * Builds a new PowerUpsAdViewModel on each get() call from the Application, a PowerUpsManager, a
 * Debouncer and a MapOverlayViewModel, all resolved from injected providers only when get() runs.
 */
package app.di.provider.notifications;

import android.app.Application;

import app.map.overlay.MapOverlayViewModel;
import app.powerups.manager.PowerUpsManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class NotificationProvider implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<PowerUpsManager> channelProvider;

  public final Provider<Debouncer> clockProvider;

  /**
   * Yields a MapOverlayViewModel, not a push token, so the ad view model receives another view
   * model as a dependency.
   */
  public final Provider<MapOverlayViewModel> pushTokenProvider;

  public NotificationProvider(Provider<Application> applicationProvider,
      Provider<PowerUpsManager> channelProvider, Provider<Debouncer> clockProvider,
      Provider<MapOverlayViewModel> pushTokenProvider) {
    this.applicationProvider = applicationProvider;
    this.channelProvider = channelProvider;
    this.clockProvider = clockProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public Object get() {
    return new PowerUpsAdViewModel(applicationProvider.get(), channelProvider.get(), clockProvider.get(), pushTokenProvider.get());
  }
}
