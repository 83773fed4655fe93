/*
 * Supplies a MapThemePreviewViewModel by passing the MapThemeManager from its one stored provider
 * to the constructor on each get().
 */
package app.inject.profiles;

import app.maptheme.manager.MapThemeManager;

import javax.inject.Provider;

public final class ProfileFactory implements Provider {
  public final Provider<MapThemeManager> contextProvider;

  public ProfileFactory(Provider<MapThemeManager> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get()  {
    return new MapThemePreviewViewModel(contextProvider.get());
  }
}
