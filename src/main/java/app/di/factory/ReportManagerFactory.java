/*
 * Returns a new PushMessageManager on each get() call. It needs no dependencies, and the
 * ContextModule is only null-checked.
 */
package app.di.factory;

import java.util.Objects;

import javax.inject.Provider;

import app.push.messaging.PushMessageManager;

public final class ReportManagerFactory implements Provider {
  public final ContextModule module;

  public ReportManagerFactory(ContextModule contextModule) {
    module = contextModule;
  }

  @Override
  public Object get() {
    Objects.requireNonNull(module);

    return new PushMessageManager();
  }
}
