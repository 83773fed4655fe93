/*
 * Each get() call creates a new Component13 inner instance bound to the held AppComponent, passing
 * null.
 */
package app.di.component;

import javax.inject.Provider;

public class Component13Provider implements Provider<Object> {
  public final AppComponent appComponent;

  public Component13Provider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new Component13(null);
  }
}
