/*
 * Wraps the Application in a new ApplicationHolder on every get() call; the ThreadModule is kept
 * only for a null check.
 */
package app.di.factory;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import app.map.camera2.ApplicationHolder;

public final class AppContextFactory implements Provider {
  public final ThreadModule module;

  public final Provider<Application> applicationProvider;

  public AppContextFactory(ThreadModule threadModule, Provider<Application> applicationProvider) {
    module = threadModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    ThreadModule module = this.module;
    Application app = applicationProvider.get();
    Objects.requireNonNull(module);
    // The "app" message names the missing dependency in the NullPointerException.
    Objects.requireNonNull(app, "app");

    return new ApplicationHolder(app);
  }
}
