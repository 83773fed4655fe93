/*
 * Each get() call creates a new Component5 inner instance bound to the held AppComponent, passing
 * null.
 */
package app.di.component;

import javax.inject.Provider;

public class Component5Provider implements Provider<Object> {
  public final AppComponent appComponent;

  public Component5Provider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new Component5(null);
  }
}
