/*
 * Builds a new ExploreKeyInfoViewModel on each get() call, fetching its single MarkCitiesManager
 * dependency from the injected provider at that moment.
 */
package app.di.provider.feeds;

import app.places.manager.MarkCitiesManager;

import javax.inject.Provider;

public final class FeedItemProvider implements Provider {
  public final Provider<MarkCitiesManager> feedProvider;

  public FeedItemProvider(Provider<MarkCitiesManager> feedProvider) {
    this.feedProvider = feedProvider;
  }

  @Override
  public Object get() {
    return new ExploreKeyInfoViewModel(feedProvider.get());
  }
}
