/*
 * Each get() call creates a new Component3 inner instance bound to the held AppComponent, passing
 * null.
 */
package app.di.component;

import javax.inject.Provider;

public class Component3Provider implements Provider<Object> {
  public final AppComponent appComponent;

  public Component3Provider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new Component3(null);
  }
}
