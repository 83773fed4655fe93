/*
 * Hands out a new MapSubcomponentFactory, tied as an inner instance to the stored AppComponent, on
 * each get() call, with no caching.
 */
package app.di.component;

import javax.inject.Provider;

public class MapSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public MapSubcomponentFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new MapSubcomponentFactory();
  }
}
