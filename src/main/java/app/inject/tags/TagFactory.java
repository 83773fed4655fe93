/*
 * Supplies a MapPointerViewModel by passing the MapPointerManager from its one stored provider to
 * the constructor on each get().
 */
package app.inject.tags;

import app.services.manager.mappointer.manager.MapPointerManager;

import javax.inject.Provider;

public final class TagFactory implements Provider {
  public final Provider<MapPointerManager> storageProvider;

  public TagFactory(Provider<MapPointerManager> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get()  {
    // The view model is referenced by its fully qualified name, so no import is needed for it.
    return new world.skratch.app.scenes.map.mappointer.viewmodel.MapPointerViewModel(storageProvider.get());
  }
}
