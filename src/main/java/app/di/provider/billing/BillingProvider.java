/*
 * Builds a new TutorialViewModel on each get() call from an OnboardingTutorialManager and a
 * Debouncer, both fetched from their injected providers only when get() runs.
 */
package app.di.provider.billing;

import app.onboarding.manager.OnboardingTutorialManager;
import app.ui.navigation.Debouncer;

import javax.inject.Provider;

public final class BillingProvider implements Provider {
  /**
   * Supplies the OnboardingTutorialManager despite its name.
   */
  public final Provider<OnboardingTutorialManager> purchaseProvider;

  public final Provider<Debouncer> clockProvider;

  public BillingProvider(Provider<OnboardingTutorialManager> purchaseProvider,
      Provider<Debouncer> clockProvider) {
    this.purchaseProvider = purchaseProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new TutorialViewModel(purchaseProvider.get(), clockProvider.get());
  }
}
