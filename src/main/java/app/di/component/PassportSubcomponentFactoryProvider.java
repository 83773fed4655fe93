/*
 * Each get() call yields a new PassportSubcomponentFactory belonging to the AppComponent given at
 * construction, so all factories share that one enclosing component.
 */
package app.di.component;

import javax.inject.Provider;

public class PassportSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public PassportSubcomponentFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return appComponent.new PassportSubcomponentFactory();
  }
}
