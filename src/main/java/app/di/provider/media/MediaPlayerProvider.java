/*
 * Assembles a new SignUpLoginCredentialsViewModel on each get() call from six injected providers,
 * covering the Application, a Placeholder, a Debouncer, a SimCardCallingCodeHelper, a
 * UserCredentialsManager and an AuthVerificationLiveData. The constructor only stores the
 * providers; nothing is resolved until get() runs, so construction does not depend on any of them
 * being ready.
 */
package app.di.provider.media;

import android.app.Application;

import app.services.manager.user.auth.AuthVerificationLiveData;
import app.covid.user.UserCredentialsManager;
import app.places.geojson.SimCardCallingCodeHelper;
import app.ui.navigation.Debouncer;
import onboarding.empty.Placeholder;

import javax.inject.Provider;

public final class MediaPlayerProvider implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<Placeholder> mediaSourceProvider;

  public final Provider<Debouncer> clockProvider;

  public final Provider<SimCardCallingCodeHelper> codecProvider;

  public final Provider<UserCredentialsManager> playbackProvider;

  public final Provider<AuthVerificationLiveData> rendererProvider;

  public MediaPlayerProvider(Provider<Application> applicationProvider,
      Provider<Placeholder> mediaSourceProvider, Provider<Debouncer> clockProvider,
      Provider<SimCardCallingCodeHelper> codecProvider,
      Provider<UserCredentialsManager> playbackProvider,
      Provider<AuthVerificationLiveData> rendererProvider) {
    this.applicationProvider = applicationProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.clockProvider = clockProvider;
    this.codecProvider = codecProvider;
    this.playbackProvider = playbackProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public Object get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // each exactly once per call.
    return new SignUpLoginCredentialsViewModel(applicationProvider.get(), mediaSourceProvider.get(), clockProvider.get(), codecProvider.get(), playbackProvider.get(), rendererProvider.get());
  }
}
